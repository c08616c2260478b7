/*
 * Walks the app's menu screens by clicking their tiles with Robolectric and checks which screen
 * each click starts, what the opened page shows and where its back button leads. The helpers tap,
 * target and open chain together: tap clicks a view and takes the next started intent, target
 * reads that intent's class name, and open builds a screen from an intent so its extras choose the
 * content. Sound screens are checked through playersFor, which registers media info for a raw
 * resource and records every MediaPlayer created afterwards. Each test starts its screens fresh,
 * and only the logo test depends on an order of clicks.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import myproject.islamicknowledge.FivePillars.FastingDesp;
import myproject.islamicknowledge.FivePillars.FastingMainPage;
import myproject.islamicknowledge.FivePillars.Hajj;
import myproject.islamicknowledge.FivePillars.Kalimah7;
import myproject.islamicknowledge.FivePillars.RamadanTimetable;
import myproject.islamicknowledge.FivePillars.Zakat;
import myproject.islamicknowledge.Others.Notes;
import myproject.islamicknowledge.Others.PrayerTime;
import myproject.islamicknowledge.Others.WuzuDetails;
import myproject.islamicknowledge.Solat.FiveSolatsAndOthers;
import myproject.islamicknowledge.Solat.SolatNiyat;
import myproject.islamicknowledge.Solat.SolatRules;
import myproject.islamicknowledge.UI.Azan;
import myproject.islamicknowledge.UI.Hadith40;
import myproject.islamicknowledge.UI.MainActivity;
import myproject.islamicknowledge.UI.NamesOfAllah;
import myproject.islamicknowledge.UI.Rabana40;
import myproject.islamicknowledge.UI.SendNoti;
import myproject.islamicknowledge.UI.TasbihMainPage;

public class MenusTest extends AppTestBase {

    /**
     * Three separate classes share the name MainPage, so each menu is kept in a constant with its
     * full package instead of an import.
     */
    private static final Class<? extends Activity> PILLARS = myproject.islamicknowledge.FivePillars.MainPage.class;
    private static final Class<? extends Activity> SOLAT = myproject.islamicknowledge.Solat.MainPage.class;
    private static final Class<? extends Activity> OTHERS = myproject.islamicknowledge.Others.MainPage.class;

    /** Clicks the view with this id and returns the intent the click started. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started no activity, which is how the coming-soon and logo
        // checks detect "nothing opened".
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Throws NullPointerException on a null intent, so it is only used where a click must
        // start a screen.
        return intent.getComponent().getClassName();
    }

    /**
     * setup() runs the full create-to-resume sequence, so click listeners set in onCreate are live
     * when the test taps.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gives the raw sound media info (the host's part) and collects the players the screens create. */
    private static List<MediaPlayer> playersFor(int raw) {
        List<MediaPlayer> players = new ArrayList<>();
        // The media info (1000 ms long, no prepare delay) lets the shadow player accept the
        // android.resource URI for this raw id instead of failing on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://myproject.islamicknowledge/" + raw),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener is static and replaces any earlier one; the returned list is live, so
        // players made after this call are appended and the last entry is the newest player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @Test
    public void mainActivityTilesAndFiveLogoTaps() {
        MainActivity main = open(MainActivity.class, new Intent());
        int[] tiles = {R.id.layFivePillars, R.id.layDuas, R.id.layRabana, R.id.layHadith40, R.id.lay99Names,
                R.id.laySurahs, R.id.layAzan, R.id.layOthers};
        Class<?>[] screens = {PILLARS, myproject.islamicknowledge.Duas.MainPage.class, Rabana40.class,
                Hadith40.class, NamesOfAllah.class, myproject.islamicknowledge.Surahs.MainPage.class, Azan.class, OTHERS};
        // tiles and screens are parallel; Duas and Surahs are also MainPage classes and so appear
        // with their full names.
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), target(tap(main, tiles[i])));
        }
        // The logo counts taps inside the same activity: taps one to four start nothing and the
        // fifth opens SendNoti, so these loops must run on one MainActivity instance.
        for (int i = 0; i < 4; i++) {
            assertNull(tap(main, R.id.imgLogo));
        }
        assertEquals(SendNoti.class.getName(), target(tap(main, R.id.imgLogo)));
    }

    @Test
    public void fivePillarsMenuAndItsPagesBack() {
        Activity menu = open(PILLARS, new Intent());
        int[] tiles = {R.id.layKalimah, R.id.laySolat, R.id.layZakat, R.id.layFast, R.id.layHajj};
        Class<?>[] screens = {Kalimah7.class, SOLAT, Zakat.class, FastingMainPage.class, Hajj.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), target(tap(menu, tiles[i])));
        }
        assertEquals(MainActivity.class.getName(), target(tap(menu, R.id.btnBack)));
        // The raw Class array allows a loop over pages that all return to the five-pillars menu.
        for (Class<? extends Activity> page : new Class[]{Kalimah7.class, Hajj.class, Zakat.class}) {
            assertEquals(PILLARS.getName(), target(tap(open(page, new Intent()), R.id.btnBack)));
        }
    }

    @Test
    public void solatMenuOpensRulesWithTitlesAndDetails() {
        Activity menu = open(SOLAT, new Intent());
        assertEquals(FiveSolatsAndOthers.class.getName(), target(tap(menu, R.id.layFiveSolats)));
        assertEquals(PrayerTime.class.getName(), target(tap(menu, R.id.layPrayerTime)));
        // The Solat menu's back goes to the five-pillars menu, not to MainActivity.
        assertEquals(PILLARS.getName(), target(tap(menu, R.id.btnBack)));
        int[] tiles = {R.id.layFaraz, R.id.layWajib, R.id.laySunah, R.id.layMutahub, R.id.layMagru, R.id.layInvalid,
                R.id.layVerses};
        String[] pages = {"Faraz", "Wajib", "Sunah", "Mutahub", "Magru", "Invalid", "Verses"};
        int[] titles = {R.string.smp_solat_faraz, R.string.smp_solat_wajib, R.string.smp_solat_sunnah,
                R.string.smp_solat_mutahub, R.string.smp_solat_magru, R.string.smp_solat_invalid,
                R.string.smp_solat_verses};
        int[] details = {R.string.sr_faraz, R.string.sr_wajib, R.string.sr_sunah, R.string.sr_mutahub,
                R.string.sr_magru, R.string.sr_invalid, R.string.sr_solat_verses};
        // For each tile the label is read from the tile's first child TextView and must match its
        // title resource; the "Page" extra then makes SolatRules show that label and the matching
        // details text, e.g. layInvalid gives "Invalid" and sr_invalid.
        for (int i = 0; i < tiles.length; i++) {
            String label = ((TextView) ((ViewGroup) menu.findViewById(tiles[i])).getChildAt(0)).getText().toString();
            assertEquals(context.getString(titles[i]), label);
            Intent intent = tap(menu, tiles[i]);
            assertEquals(pages[i], intent.getStringExtra("Page"));
            SolatRules rules = open(SolatRules.class, intent);
            assertEquals(label, text(rules, R.id.txtPageTitle));
            assertEquals(context.getString(details[i]), text(rules, R.id.txtDetails));
        }
        // How To Pray uses the same SolatRules screen with Page "HTP"; its back returns to the
        // Solat menu.
        Intent htp = tap(menu, R.id.layHTP);
        assertEquals("HTP", htp.getStringExtra("Page"));
        SolatRules howToPray = open(SolatRules.class, htp);
        assertEquals(context.getString(R.string.smp_how_to_pray), text(howToPray, R.id.txtPageTitle));
        assertEquals(SOLAT.getName(), target(tap(howToPray, R.id.btnBack)));
    }

    @Test
    public void fiveSolatsOpenNiyatPagesAndHajabIsComingSoon() {
        FiveSolatsAndOthers menu = open(FiveSolatsAndOthers.class, new Intent());
        int[] tiles = {R.id.layFajr, R.id.layZuhur, R.id.layAsr, R.id.layMagarib, R.id.layIysha, R.id.layJumah,
                R.id.layEid, R.id.layTasbil};
        int[] titles = {R.string.s_f_title, R.string.s_z_title, R.string.s_a_title, R.string.s_m_title,
                R.string.s_i_title, R.string.s_j_title, R.string.s_e_title, R.string.s_t_title};
        for (int i = 0; i < tiles.length; i++) {
            // Each of the eight tiles opens SolatNiyat, and its intent alone decides the title,
            // e.g. layJumah gives s_j_title.
            SolatNiyat page = open(SolatNiyat.class, tap(menu, tiles[i]));
            assertEquals(context.getString(titles[i]), text(page, R.id.txtPageTitle));
        }
        // Hajab starts nothing and only shows the coming-soon toast.
        assertNull(tap(menu, R.id.layHajab));
        assertEquals(context.getString(R.string.coming_soon), awaitToast());
    }

    @Test
    public void fastingMenuOpensItsPagesAndTimetable() {
        FastingMainPage menu = open(FastingMainPage.class, new Intent());
        // lay3 is left out of the loop because it opens RamadanTimetable instead of FastingDesp;
        // the other rows map to "FMP_T" plus their number.
        int[] rows = {R.id.lay1, R.id.lay2, R.id.lay4, R.id.lay5, R.id.lay6, R.id.lay7, R.id.lay8};
        String[] keys = {"FMP_T1", "FMP_T2", "FMP_T4", "FMP_T5", "FMP_T6", "FMP_T7", "FMP_T8"};
        int[] titles = {R.string.fmp_t1, R.string.fmp_t2, R.string.fmp_t4, R.string.fmp_t5, R.string.fmp_t6,
                R.string.fmp_t7, R.string.fmp_t8};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(menu, rows[i]);
            assertEquals(keys[i], intent.getStringExtra("Page"));
            FastingDesp page = open(FastingDesp.class, intent);
            assertEquals(context.getString(titles[i]), text(page, R.id.txtPageTitle));
            assertEquals(FastingMainPage.class.getName(), target(tap(page, R.id.btnBack)));
        }
        assertEquals(RamadanTimetable.class.getName(), target(tap(menu, R.id.lay3)));
    }

    @Test
    public void othersMenuTakbirNotesWuzuPagesAndTasbih() {
        // Registered before the menu opens so the Eid takbir player made by the first tap is
        // recorded.
        List<MediaPlayer> players = playersFor(R.raw.eid_takbir);
        Activity menu = open(OTHERS, new Intent());
        // Opening the Others menu asks for fine location at once.
        assertTrue(Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Two taps make two players: the first must have reached END, so each tap releases the
        // player before it, and only the newest plays.
        tap(menu, R.id.layEidTakbir);
        MediaPlayer first = players.get(players.size() - 1);
        tap(menu, R.id.layEidTakbir);
        MediaPlayer takbir = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(takbir.isPlaying());
        // Back both starts MainActivity and releases the playing takbir.
        assertEquals(MainActivity.class.getName(), target(tap(menu, R.id.btnBack)));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(takbir).getState());

        assertEquals(Notes.class.getName(), target(tap(menu, R.id.layNotes)));
        int[] tiles = {R.id.layWuzu, R.id.layTayamon, R.id.layGusul};
        int[][] pages = {{R.string.omp_wuzu, R.string.wd_wuzu}, {R.string.omp_tayamon, R.string.wd_tayamon},
                {R.string.omp_gusul, R.string.wd_gusul}};
        // Each of the three tiles opens WuzuDetails, and pages holds the title and details
        // resources for it in that order.
        for (int i = 0; i < tiles.length; i++) {
            WuzuDetails details = open(WuzuDetails.class, tap(menu, tiles[i]));
            assertEquals(context.getString(pages[i][0]), text(details, R.id.txtPageTitle));
            assertEquals(context.getString(pages[i][1]), text(details, R.id.txtDetails));
        }

        TasbihMainPage tasbih = open(TasbihMainPage.class, tap(menu, R.id.layTasbih));
        // Three clicks give "3"; reset sets the count back to "0".
        for (int i = 0; i < 3; i++) {
            tasbih.findViewById(R.id.btnCount).performClick();
        }
        assertEquals("3", text(tasbih, R.id.txtCount));
        tasbih.findViewById(R.id.btnReset).performClick();
        assertEquals("0", text(tasbih, R.id.txtCount));
        assertEquals(OTHERS.getName(), target(tap(tasbih, R.id.btnBack)));
    }

    @Test
    public void azanPlaysOnOpenAndBackStopsIt() {
        List<MediaPlayer> players = playersFor(R.raw.azan1);
        Azan azan = open(Azan.class, new Intent());
        // The Azan screen starts its player on open, so the newest recorded player is the one
        // playing.
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        azan.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(MainActivity.class.getName(), nextStarted(azan));
        // A second back press still starts MainActivity even though the player was already
        // released by the first.
        azan.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(azan));
    }
}
