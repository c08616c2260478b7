package myproject.islamicknowledge.Fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.IOException;

import myproject.islamicknowledge.Model.RabanaMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

/**
 * Shows one rabana entry with a play/stop button that plays its MP3. Each page has its own player,
 * button views and play state.
 */
public class PageFragment extends Fragment {

    public static String ARG_PAGE = "RABANA";
    public boolean isStarted=false;
    public MediaPlayer mp;
    public ImageView imgPlay;
    public ImageView imgRabana;
    private int mPage;
    RabanaMdl rabanaMdl = null;

    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored under ARG_PAGE, the key onCreate reads, whatever type is given.
     */
    public static PageFragment newInstance(RabanaMdl rabanaMdl,String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE,rabanaMdl);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-number overload stores an Integer, which leaves the page without a model.
        if (getArguments().get(ARG_PAGE) instanceof RabanaMdl) {
            rabanaMdl = (RabanaMdl) getArguments().get(ARG_PAGE);
        } else {
            mPage = getArguments().getInt(ARG_PAGE);
        }
        // onCreateView and onResume create a player only when this page has none.
        mp = new MediaPlayer();
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rabanaView = inflater.inflate(R.layout.rabana_fragment_page, container, false);
        if (rabanaMdl == null) {
            return rabanaView;
        }
        if (mp == null) {
            mp= new MediaPlayer();
        }

        TextView txtAyatReference = rabanaView.findViewById(R.id.txtAyatReference);
        txtAyatReference.setText(rabanaMdl.getrAyatRef());
        TextView txtPronounce = rabanaView.findViewById(R.id.txtPronounce);
        txtPronounce.setText(rabanaMdl.getrPronounce());
        TextView txtMeaning = rabanaView.findViewById(R.id.txtMeaning);
        txtMeaning.setText(rabanaMdl.getrMeaning());
        TextView txtExplanation = rabanaView.findViewById(R.id.txtExplanation);
        txtExplanation.setText(rabanaMdl.getrExplanation());
        TextView txtReference = rabanaView.findViewById(R.id.txtReference);
        txtReference.setText(rabanaMdl.getrRef());
        imgRabana=rabanaView.findViewById(R.id.imgRabana);
        imgPlay=rabanaView.findViewById(R.id.imgPlay);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isStarted decides what a click does: false starts playback, true stops it.
                if(!isStarted){
                    isStarted=true;
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    try {
                        // The stream is prepared off the main thread and starts once ready. On
                        // IOException nothing plays and the next click starts again.
                        mp.setDataSource(rabanaMdl.getrMp3());
                        mp.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mp.reset();
                        isStarted=false;
                        return;
                    }
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                            // The button switches to the stop icon only after buffering reports
                            // that the player is playing.
                            if(mediaPlayer.isPlaying()){
                                imgPlay.setImageResource(R.drawable.stop_icon);
                            }
                        }
                    });
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isStarted=false;
                            imgPlay.setImageResource(R.drawable.play_icon);
                            mediaPlayer.release();
                            mp = new MediaPlayer();
                        }
                    });
                }
                else{
                    isStarted=false;
                    imgPlay.setImageResource(R.drawable.play_icon);
                    // A released MediaPlayer cannot be reused, so a new one is assigned for the
                    // next start.
                    mp.stop();
                    mp.release();
                    mp = null;
                    mp = new MediaPlayer();
                }
            }
        });
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+rabanaMdl.getrImg())
                .error(R.drawable.rabana_40_icon)
                .into(imgRabana);

        return rabanaView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops only when the click handler marked playback as started.
        if(isStarted) {
            stopAudioIfPlaying();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces mp when stopAudioIfPlaying has set it to null.
        if (mp == null) {
            mp= new MediaPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    /**
     * Stops and releases while playing; after that, mp is null until a new player is assigned.
     * A stream still being prepared is dropped, so it does not start while the page is paused.
     */
    protected void stopAudioIfPlaying(){
        if(mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = null;
            isStarted=false;
        } else {
            mp.reset();
            isStarted=false;
        }
    }

}
