/*
 * Lists surahs with a play/stop button each and plays audio through one MediaPlayer shared by all
 * rows. Each model's sPlaying flag, "1" or "0", records what is playing, and after a click
 * notifyDataSetChanged redraws every row from those flags. surahsMdl remembers the last clicked
 * model so that stopPlaying, called from outside, can stop the player and clear that flag.
 */
package myproject.islamicknowledge.Adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import myproject.islamicknowledge.Model.SurahsMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class SurahMp3Adp extends BaseAdapter {

    Context ctx;
    Uri uri = null;
    SurahsMdl surahsMdl = null;

    Config config = null;
    private LayoutInflater inflater;
    /**
     * Public so the owner can reach the player; it starts idle, and each stop replaces it with a
     * new idle instance, so a reference taken earlier may point to a released player.
     */
    public MediaPlayer mp = null;
    /**
     * dataSurahMp3 is the caller's list and drives the rows; dataSurahMp3List is a copy made at
     * construction.
     */
    ArrayList<SurahsMdl> dataSurahMp3, dataSurahMp3List;

    public SurahMp3Adp(Context context, ArrayList<SurahsMdl> surahMp3List) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        mp = new MediaPlayer();
        config = new Config(ctx);
        dataSurahMp3 = new ArrayList<SurahsMdl>();
        dataSurahMp3.clear();
        this.dataSurahMp3 = surahMp3List;
        this.dataSurahMp3List = new ArrayList<SurahsMdl>();
        dataSurahMp3List.addAll(surahMp3List);
    }

    @Override
    public int getCount() {
        return dataSurahMp3.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the surah's sID, not the model.
        return dataSurahMp3.get(position).getsID();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView txtSurahName,txtType,txtAmount;
        ImageView imgPlay;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_surah_mp3, parent, false);
            holder.txtSurahName = (TextView) view.findViewById(R.id.txtSurahName);
            holder.imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
            view.setTag(holder);
        } else {
            holder = (SurahMp3Adp.ViewHolder) view.getTag();
        }

        holder.txtSurahName.setText(dataSurahMp3.get(position).getsName());
        // A recycled row shows the play state of the surah now at its position.
        holder.imgPlay.setImageResource(dataSurahMp3.get(position).getsPlaying().equals("0") ? R.drawable.play_icon : R.drawable.stop_icon);

        // A new listener is set on every bind, capturing this position and holder, so a recycled
        // row acts on the surah it now shows.
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Because the playing check comes first, a click on any row while audio plays only
                // stops it; starting another surah takes a second click.
                surahsMdl = dataSurahMp3.get(position);

                // While audio plays, any click stops and releases it and leaves a new idle player
                // ready. Every row's model is marked "0", the playing one among them.
                if (mp.isPlaying())
                {
                    mp.stop();
                    mp.release();
                    mp = new MediaPlayer();
                    for (SurahsMdl mdl : dataSurahMp3) mdl.setsPlaying("0");
                }
                else
                {
                    // Only the s001 track is wired; any other key has nothing to play.
                    if(surahsMdl.getsMp3().equals("s001")) {
                        // The current player is released before MediaPlayer.create replaces it;
                        // create returns a player already prepared, so start can follow without
                        // prepare.
                        mp.release();
                        mp = MediaPlayer.create(ctx,R.raw.s001);
                    } else {
                        Toast.makeText(ctx, "Could not get mp3 file.", Toast.LENGTH_SHORT).show();
                        // Returning here leaves the player and every flag unchanged.
                        return;
                    }

                    // Start the media player
                    mp.start();
                    surahsMdl.setsPlaying("1");
                }

                holder.imgPlay.setImageResource(surahsMdl.getsPlaying().equals("0") ? R.drawable.play_icon : R.drawable.stop_icon);
                // Redraws all rows so the other rows' icons follow their flags, e.g. after a stop
                // every row shows the play icon.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    public void stopPlaying()
    {
        // Acts only while audio plays, and surahsMdl is set by then, since playback starts only
        // from a click that assigns it.
        if (mp.isPlaying())
        {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
            surahsMdl.setsPlaying("0");
        }
    }

}
