/*
 * Exercises the content screens that fill tabs, sliders and lists from server data, plus their
 * search, dialogs, links and audio playback. Each screen starts fresh through start, and its data
 * loads asynchronously. Tests therefore await an adapter, tab titles or an image, then read the
 * laid-out views back as strings through texts, rows and tabs. Audio tests register outcomes with
 * ShadowMediaPlayer before clicking, so each URL either plays for 1000 ms or fails with an
 * IOException. Tests that replace a server list restore it in a finally block, because the server
 * is shared by all tests.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import myproject.islamicknowledge.Adapter.AllSurahsAdp;
import myproject.islamicknowledge.Adapter.SurahMp3Adp;
import myproject.islamicknowledge.Duas.MasnoonDuasDetails;
import myproject.islamicknowledge.FivePillars.FastingMainPage;
import myproject.islamicknowledge.FivePillars.RamadanTimetable;
import myproject.islamicknowledge.Fragment.PageFragment;
import myproject.islamicknowledge.Fragment.SurahsFragment;
import myproject.islamicknowledge.Model.SurahsMdl;
import myproject.islamicknowledge.Others.Notes;
import myproject.islamicknowledge.Surahs.Surah10s;
import myproject.islamicknowledge.Surahs.SurahMp3;
import myproject.islamicknowledge.UI.Hadith40;
import myproject.islamicknowledge.UI.MainActivity;
import myproject.islamicknowledge.UI.NamesOfAllah;
import myproject.islamicknowledge.UI.OxygenHelp;
import myproject.islamicknowledge.UI.OxygenHelpAdd;
import myproject.islamicknowledge.UI.Rabana40;

/** The screens that load their lists from GET_DATA_LIST, against the backend stand-in. */
public class ContentScreensTest extends AppTestBase {

    private static <T extends Activity> T start(Class<T> screen) {
        // The empty Intent gives screens that read getIntent() a non-null intent without extras.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    /** The texts of all TextViews under the view. */
    private static List<String> texts(View view) {
        // Depth-first, with a parent's own text before its children's and every text trimmed.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list's laid-out rows' texts, one string per row. */
    private static List<String> rows(ListView list) {
        // populateItems lays adapter rows out as children. It must run again after filtering or a
        // data change, or getChildAt returns stale rows.
        shadowOf(list).populateItems();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    /** The tab titles of a screen's PagerSlidingTabStrip, once its list has loaded. */
    private static List<String> tabs(Activity activity) {
        // The strip's first child holds one view per tab, and those only appear after the list has
        // loaded.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        await(() -> strip.getChildCount() > 0);
        return texts(strip);
    }

    /** The drawable resource a row's play button shows. */
    private static int icon(View row) {
        // getCreatedFromResId gives the resource a drawable was loaded from, so a row's play or
        // stop state can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId();
    }

    private static SurahsMdl surah(String id, String mp3) {
        // The id fills the model's id, name and another field. mp3 is either a raw resource name
        // or a URL, which the adapters treat differently.
        return new SurahsMdl(id, "Surah " + id + " name", id, "7", "", "", "", mp3, "0");
    }

    /** Waits for Glide and tells the drawable resource the image shows (-1: decoded from the reply). */
    private static int awaitImage(ImageView image) {
        await(() -> image.getDrawable() != null);
        // An image decoded from downloaded bytes has no resource, hence -1, which tells it apart
        // from the logo placeholder.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newsSliderShowsNewsAndOpensDetailsOrOxygenHelp() {
        storeUser();
        MainActivity main = start(MainActivity.class);
        View slider = main.findViewById(R.id.promosSlider);
        // The slider shows one news item at a time and advances every few seconds, so idling 4
        // seconds moves to the next item.
        await(() -> !texts(slider).isEmpty());
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(List.of("News 1 title"), texts(slider));

        ((ViewGroup) slider).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("News 1 description", ((TextView) dialog.findViewById(R.id.txtPromoDesp)).getText().toString().trim());
        // Item 1 has its own image, so the dialog shows a downloaded drawable rather than the
        // logo.
        assertNotEquals(R.drawable.logo_ik, awaitImage(dialog.findViewById(R.id.imgPromoDetails)));
        dialog.findViewById(R.id.txtPromoWeblink).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.com/news/1"), browser.getData());

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(List.of("News 2 title"), texts(slider));
        ((ViewGroup) slider).getChildAt(0).performClick();
        assertEquals(OxygenHelp.class.getName(), nextStarted(main));

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(List.of("News 3 title"), texts(slider));
        // Item 3 shows the logo drawable rather than a downloaded image.
        assertEquals(R.drawable.logo_ik, awaitImage(slider.findViewById(R.id.imgPromos)));

        // put returns the previous array, which is restored in finally so later tests see the full
        // list. An empty list hides the slider altogether.
        JSONArray news = server.lists.put("News", new JSONArray());
        try {
            View hidden = start(MainActivity.class).findViewById(R.id.promosSlider);
            await(() -> hidden.getVisibility() == View.GONE);
        } finally {
            server.lists.put("News", news);
        }
    }

    @Test
    public void hadith40ShowsOneTabPerHadithWithMeaningAndReference() {
        Hadith40 screen = start(Hadith40.class);
        assertEquals(List.of("Hadith 1 title", "Hadith 2 title", "Hadith 3 title"), tabs(screen));
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
        // Clicking a tab switches the pager, and idling lets that page's views appear before they
        // are read.
        for (int i = 1; i <= 3; i++) {
            strip.getChildAt(i - 1).performClick();
            ShadowLooper.idleMainLooper();
            List<String> shown = texts(screen.findViewById(R.id.viewPager));
            assertTrue(shown.contains("Hadith " + i + " meaning"));
            assertTrue(shown.contains("[Hadith " + i + " reference]"));
        }
    }

    @Test
    public void rabana40PlaysEachPagesOwnEntryAndSkipsAnUnreachableOne() throws Exception {
        // The first entry's URL is registered to throw on setDataSource. The second gets a 1000 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://www.example.com/audio/rabana1.mp3"),
                new IOException("unreachable"));
        String mp3 = "http://www.example.com/audio/rabana2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Rabana40 screen = start(Rabana40.class);
        assertEquals(List.of("Rabana 1 name", "Rabana 2 name"), tabs(screen));
        PageFragment[] pages = new PageFragment[2];
        for (int i = 0; i < 2; i++) {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
            // is how each page's fragment is reached.
            pages[i] = (PageFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        }
        assertTrue(texts(pages[0].getView()).contains("Rabana 1 meaning"));

        // Playback of the failing entry leaves the page not started.
        pages[0].imgPlay.performClick();
        assertFalse(pages[0].isStarted);

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        pages[1].imgPlay.performClick();
        MediaPlayer playing = pages[1].mp;
        // prepared off the main thread, then started
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(playing).getState());
        ShadowLooper.idleMainLooper();
        assertTrue(playing.isPlaying());
        assertEquals(DataSource.toDataSource(mp3), shadowOf(playing).getDataSource());
        // Page 0's player was never started, so it is not playing while page 1 plays.
        assertFalse(pages[0].mp.isPlaying());
        pages[1].imgPlay.performClick();
        // A second click on the playing page releases its player, which puts it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertFalse(pages[1].isStarted);
    }

    @Test
    public void namesOfAllahShowsOneTabPerName() {
        NamesOfAllah screen = start(NamesOfAllah.class);
        String title = "\u1002\u102f\u100f\u103a\u1010\u1031\u102c\u103a ";
        // Each tab title is the fixed prefix followed by the item's number.
        assertEquals(List.of(title + 1, title + 2, title + 3), tabs(screen));
        assertTrue(texts(screen.findViewById(R.id.viewPager)).contains("Name 1 meaning"));
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back press reopens MainActivity; the mask checks that CLEAR_TOP is set whatever other
        // flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void surahsMenuTabsAndMp3ListSearchPlayAndStop() throws Exception {
        myproject.islamicknowledge.Surahs.MainPage menu = start(myproject.islamicknowledge.Surahs.MainPage.class);
        menu.findViewById(R.id.laySurahs10).performClick();
        assertEquals(Surah10s.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.laySurahsMp3).performClick();
        assertEquals(SurahMp3.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.laySurahsOthers).performClick();
        // The third menu entry is not available and only shows the coming-soon string.
        assertEquals(context.getString(R.string.coming_soon), awaitToast());

        Surah10s tens = start(Surah10s.class);
        assertEquals(List.of("\u1005\u1030\u101b\u102c 1", "\u1005\u1030\u101b\u102c 2"), tabs(tens));
        assertTrue(texts(tens.findViewById(R.id.viewPager)).contains("Surah 1 name"));

        SurahMp3 mp3 = start(SurahMp3.class);
        ListView list = mp3.findViewById(R.id.listSurahMp3);
        // The adapter is only set once the list reply has arrived.
        await(() -> list.getAdapter() != null);
        assertEquals(3, rows(list).size());
        assertTrue(rows(list).get(1).startsWith("2) Surah 2 name"));
        SearchView search = mp3.findViewById(R.id.searchSurah);
        search.setQuery("place 1", false);
        // The query "place 1" leaves two of the three rows and "surah 2" leaves one. An empty
        // query restores all three.
        assertEquals(2, rows(list).size());
        search.setQuery("surah 2", false);
        assertEquals(1, rows(list).size());
        search.setQuery("", false);
        assertEquals(3, rows(list).size());

        for (int i = 1; i <= 2; i++) {
            // Media info is keyed by context plus URI: tracks 1 and 2 play for 1000 ms, and track
            // 3 fails to load.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3, Uri.parse("http://www.example.com/audio/allsurah" + i + ".mp3")),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.addException(DataSource.toDataSource(mp3, Uri.parse("http://www.example.com/audio/allsurah3.mp3")),
                new IOException("unreachable"));
        AllSurahsAdp adapter = (AllSurahsAdp) list.getAdapter();
        list.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        MediaPlayer playing = adapter.mp;
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(playing).getState());
        ShadowLooper.idleMainLooper();
        assertTrue(playing.isPlaying());
        // Advancing 2 seconds passes the 1000 ms duration, so the player completes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(playing).getState());

        // after a surah has played to its end, another one plays
        rows(list);
        list.getChildAt(1).findViewById(R.id.imgPlay).performClick();
        ShadowLooper.idleMainLooper();
        playing = adapter.mp;
        assertEquals(DataSource.toDataSource(mp3, Uri.parse("http://www.example.com/audio/allsurah2.mp3")),
                shadowOf(playing).getDataSource());
        assertTrue(playing.isPlaying());
        rows(list);
        // Clicking the playing row again releases its player.
        list.getChildAt(1).findViewById(R.id.imgPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        rows(list);
        // A load failure shows a toast and the row goes back to the play icon.
        list.getChildAt(2).findViewById(R.id.imgPlay).performClick();
        assertEquals("Could not get mp3 file.", ShadowToast.getTextOfLatestToast());
        rows(list);
        assertEquals(R.drawable.play_icon, icon(list.getChildAt(2)));

        list.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        ShadowLooper.idleMainLooper();
        playing = adapter.mp;
        assertTrue(playing.isPlaying());
        // Back releases the current player before returning to the Surahs menu.
        mp3.findViewById(R.id.btnBack).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(myproject.islamicknowledge.Surahs.MainPage.class.getName(), nextStarted(mp3));
    }

    @Test
    public void surahMp3AdapterPlaysOnlyTheWiredTrack() {
        // Only the raw resource s001 is registered. This adapter plays it at once, with no
        // PREPARING step, while the URL entry fails with a toast.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://myproject.islamicknowledge/" + R.raw.s001),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        SurahMp3 host = start(SurahMp3.class);
        ListView list = new ListView(host);
        SurahMp3Adp adapter = new SurahMp3Adp(host,
                new ArrayList<>(List.of(surah("1", "s001"), surah("2", "http://www.example.com/audio/surah2.mp3"))));
        list.setAdapter(adapter);
        rows(list);

        list.getChildAt(1).findViewById(R.id.imgPlay).performClick();
        assertEquals("Could not get mp3 file.", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.mp.isPlaying());
        rows(list);
        assertEquals(R.drawable.play_icon, icon(list.getChildAt(1)));

        list.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        assertTrue(adapter.mp.isPlaying());
    }

    @Test
    public void surahsFragmentKeepsItsOwnSurahAndTakesAPageNumber() {
        Surah10s host = start(Surah10s.class);
        // A second fragment built from another surah is never added. The first still shows its own
        // surah, so instances do not share the model. The page-number variant only needs to reach
        // resumed.
        SurahsFragment first = SurahsFragment.newInstance(surah("1", ""), "FIRST");
        SurahsFragment.newInstance(surah("2", ""), "SECOND");
        SurahsFragment byPage = SurahsFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first)
                .add(android.R.id.content, byPage).commitNow();
        assertTrue(texts(first.getView()).contains("Surah 1 name"));
        assertTrue(byPage.isResumed());
    }

    @Test
    public void masnoonDuasShowsTabsPerDua() {
        myproject.islamicknowledge.Duas.MainPage menu = start(myproject.islamicknowledge.Duas.MainPage.class);
        menu.findViewById(R.id.layMasnoonDuas).performClick();
        assertEquals(MasnoonDuasDetails.class.getName(), nextStarted(menu));
        MasnoonDuasDetails screen = start(MasnoonDuasDetails.class);
        // Each tab title is a fixed prefix followed by the dua's number.
        assertEquals(List.of("\u1012\u102f\u1021\u102c 1", "\u1012\u102f\u1021\u102c 2"), tabs(screen));
        assertTrue(texts(screen.findViewById(R.id.viewPager)).contains("Dua 1 pronounce"));
    }

    @Test
    public void notesListOpensDetailsWithLink() {
        myproject.islamicknowledge.Others.MainPage menu = start(myproject.islamicknowledge.Others.MainPage.class);
        menu.findViewById(R.id.layNotes).performClick();
        assertEquals(Notes.class.getName(), nextStarted(menu));

        Notes notes = start(Notes.class);
        ListView list = notes.findViewById(R.id.listNotes);
        await(() -> list.getAdapter() != null);
        // Rows show only titles. The second note has an image to download, so it is not the logo.
        assertEquals(List.of("Note 1 title", "Note 2 title"), rows(list));
        assertNotEquals(R.drawable.logo_ik, awaitImage(list.getChildAt(1).findViewById(R.id.imgNotes)));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Note 2 description", ((TextView) dialog.findViewById(R.id.txtPromoDesp)).getText().toString().trim());
        dialog.findViewById(R.id.txtPromoWeblink).performClick();
        Intent browser = shadowOf(notes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.com/notes/2"), browser.getData());

        // the first note's link is "null", which no app opens
        shadowOf(notes.getApplication()).checkActivities(true);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtPromoWeblink).performClick();
        assertEquals("Could not open link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oxygenHelpSearchesAddsAndSeesAll() throws Exception {
        // With an empty list, the screen shows a "No data." toast; the original entries are
        // restored afterwards.
        JSONArray entries = server.lists.put("O2Help", new JSONArray());
        try {
            start(OxygenHelp.class);
            assertEquals("No data.", awaitToast());
        } finally {
            server.lists.put("O2Help", entries);
        }
        OxygenHelp screen = start(OxygenHelp.class);
        ListView list = screen.findViewById(R.id.listO2Help);
        await(() -> list.getAdapter() != null);
        assertTrue(rows(list).contains("Helper 1 name (Type 1)|Service 1|1 Help Street|0311111111"));
        SearchView search = screen.findViewById(R.id.searchO2);
        // Each pair is a query and the helper number it should leave as the only row. Together
        // they cover name, address, type, service, city, remarks and a phone prefix.
        String[][] queries = {{"helper 2", "2"}, {"help street", "1"}, {"type 2", "2"}, {"service 1", "1"},
                {"city 2", "2"}, {"remarks 1", "1"}, {"0322", "2"}};
        for (String[] query : queries) {
            search.setQuery(query[0], false);
            List<String> shown = rows(list);
            assertEquals(query[0], 1, shown.size());
            assertTrue(query[0], shown.get(0).startsWith("Helper " + query[1] + " name"));
        }
        screen.findViewById(R.id.btnSeeAll).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.btnAdd).performClick();
        assertEquals(OxygenHelpAdd.class.getName(), nextStarted(screen));

        storeUser();
        OxygenHelpAdd add = start(OxygenHelpAdd.class);
        // nanoTime makes the name unique, since entries added by earlier runs stay on the shared
        // server.
        String name = "Helper " + System.nanoTime();
        ((TextView) add.findViewById(R.id.edtName)).setText(name);
        ((TextView) add.findViewById(R.id.edtPhoneNo)).setText("0933333333");
        ((TextView) add.findViewById(R.id.edtAddress)).setText("3 Help Lane");
        ((TextView) add.findViewById(R.id.edtRemarks)).setText("New");
        for (int id : new int[]{R.id.spinType, R.id.spinService, R.id.spinTime, R.id.spinOpenHrs}) {
            ((Spinner) add.findViewById(id)).setSelection(1);
        }
        // Idling lets the spinners' selection callbacks record position 1 before Add reads them.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btnAdd).performClick();
        assertEquals(OxygenHelp.class.getName(), awaitStarted(add));

        // The newly added entry is the last one. Its positions 1, 4 and 5 hold the name, the time
        // choice and the open hours choice.
        JSONArray sent = server.lists.get("O2Help").getJSONArray(server.lists.get("O2Help").length() - 1);
        assertEquals(name, sent.getString(1));
        assertEquals(((Spinner) add.findViewById(R.id.spinTime)).getItemAtPosition(1), sent.getString(4));
        assertEquals(((Spinner) add.findViewById(R.id.spinOpenHrs)).getItemAtPosition(1), sent.getString(5));
        // A fresh OxygenHelp loads the list again, and the new row appears as name
        // (type)|service|address|phone.
        ListView updated = start(OxygenHelp.class).findViewById(R.id.listO2Help);
        await(() -> updated.getAdapter() != null);
        String type = ((Spinner) add.findViewById(R.id.spinType)).getItemAtPosition(1).toString();
        assertTrue(rows(updated).contains(name + " (" + type + ")|"
                + ((Spinner) add.findViewById(R.id.spinService)).getItemAtPosition(1) + "|3 Help Lane|0933333333"));
    }

    @Test
    public void ramadanTimetableListsTheDays() {
        FastingMainPage menu = start(FastingMainPage.class);
        menu.findViewById(R.id.lay3).performClick();
        assertEquals(RamadanTimetable.class.getName(), nextStarted(menu));

        RamadanTimetable screen = start(RamadanTimetable.class);
        ListView list = screen.findViewById(R.id.listRamadanTime);
        await(() -> list.getAdapter() != null);
        // Each row joins the five texts of one day with '|', in the order the server sends the
        // days.
        assertEquals(List.of("18-02-2026|05:30|05:40|19:20|19:21", "19-02-2026|05:30|05:40|19:21|19:22",
                "20-02-2026|05:29|05:39|19:21|19:22"), rows(list));
        // Back returns to the fasting menu.
        screen.findViewById(R.id.btnBack).performClick();
        assertEquals(FastingMainPage.class.getName(), nextStarted(screen));
    }
}
