/*
 * Backs a list of surahs where each row shows the surah's number, name, place of revelation and
 * verse count, plus a play/stop button that streams the surah's mp3 through one MediaPlayer owned
 * by the adapter. Play state is kept in each model's SPlaying flag ("0" means stopped, anything
 * else playing). getView reads that flag to pick the icon, so click handlers change flags and then
 * call notifyDataSetChanged. filterData narrows the shown list against a full copy taken at
 * construction, and stopPlaying lets the host silence the player.
 */
package myproject.islamicknowledge.Adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import myproject.islamicknowledge.Model.AllSurahsMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class AllSurahsAdp extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * dataAllSurahs is what the list shows, and after the constructor it is the caller's own list
     * object, so filtering changes that list too. dataAllSurahsList is a separate copy holding
     * every surah and is never changed here.
     */
    ArrayList<AllSurahsMdl> dataAllSurahs, dataAllSurahsList;
    Config config = null;
    Context ctx = null;
    AllSurahsMdl allSurahsMdl = null;
    /**
     * One player is shared by every row, so only one surah plays at a time. It is replaced with a
     * new instance after each release(), since a released player cannot be reused.
     */
    public MediaPlayer mp = null;
    Uri uri = null;

    public AllSurahsAdp(Context context, ArrayList<AllSurahsMdl> data) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        mp = new MediaPlayer();
        config = new Config(ctx);

        dataAllSurahs = new ArrayList<>();
        dataAllSurahs.clear();
        dataAllSurahs = data;

        dataAllSurahsList = new ArrayList<>();
        dataAllSurahsList.addAll(data);
    }

    @Override
    public int getCount() {
        return dataAllSurahs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the surah's SID, not the model, so callers reading getItem get the ID.
        return dataAllSurahs.get(position).getSID();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView txtSurahName, txtTtlAyat, txtPlaceRevelation;
        ImageView imgPlay;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.list_surah_mp3, parent, false);
            holder.txtSurahName = (TextView) rowView.findViewById(R.id.txtSurahName);
            holder.txtTtlAyat = (TextView) rowView.findViewById(R.id.txtTtlAyat);
            holder.txtPlaceRevelation = (TextView) rowView.findViewById(R.id.txtPlaceRevelation);
            holder.imgPlay = (ImageView) rowView.findViewById(R.id.imgPlay);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Number and name are joined as, for example, "1) Al-Fatiha". The place and the verse
        // count get fixed Myanmar-script text added around them.
        holder.txtSurahName.setText(dataAllSurahs.get(position).getSNumber() + ") " + dataAllSurahs.get(position).getSName());
        holder.txtPlaceRevelation.setText(dataAllSurahs.get(position).getSPlaceRevelation() + " မြို့တွင် ကျရောက်သည်");
        holder.txtTtlAyat.setText("အာယတ်ပေါင်း - " + dataAllSurahs.get(position).getSTotalAyat());
        // A recycled row shows the play state of the surah now at its position.
        holder.imgPlay.setImageResource(dataAllSurahs.get(position).getSPlaying().equals("0") ? R.drawable.play_icon : R.drawable.stop_icon);

        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allSurahsMdl = dataAllSurahs.get(position);

                // Any tap while audio plays only stops it, whichever row was tapped, and clears
                // every flag; starting another surah takes a second tap.
                if (mp.isPlaying()) { // player playing
                    mp.stop();
                    mp.release();

                    mp = new MediaPlayer();
                    for (AllSurahsMdl mdl : dataAllSurahs) mdl.setSPlaying("0");
                } else {
                    // This branch is also reached while an earlier stream is still preparing,
                    // since isPlaying() is false then. The reset() below drops that preparation in
                    // favour of the tapped surah.
                    Uri uri = Uri.parse(allSurahsMdl.getSMp3());

                    if (uri != null) {
                        try {
                            // reset() returns a player that has played to its end to the idle
                            // state, where a new source may be set.
                            mp.reset();
                            mp.setDataSource(ctx, uri);
                            // The stream is prepared off the main thread and starts once ready;
                            // a stream that cannot be loaded leaves the row stopped.
                            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                    Toast.makeText(ctx, "Could not get mp3 file.", Toast.LENGTH_SHORT).show();
                                    allSurahsMdl.setSPlaying("0");
                                    notifyDataSetChanged();
                                    // Returning true marks the error handled, so MediaPlayer does
                                    // not go on to call a completion listener.
                                    return true;
                                }
                            });
                            // prepareAsync returns at once; the flag set below makes the row show
                            // the stop icon while the stream loads.
                            mp.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ctx, "Could not get mp3 file.", Toast.LENGTH_SHORT).show();
                            // Returning here skips the flag change, so a source that cannot be set
                            // leaves the row on the play icon.
                            return;
                        }

                        allSurahsMdl.setSPlaying("1");
                        holder.imgPlay.setImageResource(allSurahsMdl.getSPlaying().equals("0") ? R.drawable.play_icon : R.drawable.stop_icon);

                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(ctx, "Could not get mp3 file.", Toast.LENGTH_SHORT).show();
                    }

                    allSurahsMdl.setSPlaying("1");
                }

                holder.imgPlay.setImageResource(allSurahsMdl.getSPlaying().equals("0") ? R.drawable.play_icon : R.drawable.stop_icon);

                notifyDataSetChanged();
            }
        });

        return rowView;
    }

    /**
     * Stops audio that plays, or drops a stream still being prepared, and resets the flag on
     * allSurahsMdl, the model from the last tapped row.
     */
    public void stopPlaying() {
        // The release() branch swaps in a new player and the reset() branch keeps the same one;
        // either way the player is ready for a fresh setDataSource.
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();

            mp = new MediaPlayer();
            allSurahsMdl.setSPlaying("0");
        } else if (allSurahsMdl != null) {
            mp.reset();
            allSurahsMdl.setSPlaying("0");
        }
    }

    /**
     * Shows the surahs whose name, number or place of revelation contains text, ignoring case, or
     * all surahs when text is empty. For example "Fat" becomes "fat" and keeps a surah named
     * "Al-Fatiha".
     */
    public void filterData(String text) {
        text = text.toLowerCase();
        String loc = String.valueOf(dataAllSurahs.size());
        Log.v("loc", loc);
        // Clearing dataAllSurahs also empties the caller's list, since the two are the same
        // object; the full set is rebuilt from dataAllSurahsList.
        dataAllSurahs.clear();
        if (text.equals("")) {
            dataAllSurahs.addAll(dataAllSurahsList);
            // Only clearing the search stops audio; narrowing it leaves the current surah playing.
            stopPlaying();
            notifyDataSetChanged();
        } else {
            for (AllSurahsMdl allSurahsMdl : dataAllSurahsList) {
                if (allSurahsMdl.getSName().toLowerCase().contains(text) ||
                        allSurahsMdl.getSNumber().toLowerCase().contains(text) ||
                        allSurahsMdl.getSPlaceRevelation().toLowerCase().contains(text)) {
                    dataAllSurahs.add(allSurahsMdl);
                }
            }
            notifyDataSetChanged();
        }
    }
}
