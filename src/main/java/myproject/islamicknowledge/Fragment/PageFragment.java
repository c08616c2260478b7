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
 * Shows one rabana entry with a play/stop button that plays its MP3. The player, the button views
 * and the play state are static, so every instance shares them.
 */
public class PageFragment extends Fragment {

    public static String ARG_PAGE = "RABANA";
    public static boolean isStarted=false;
    public static MediaPlayer mp;
    public static ImageView imgPlay;
    public static ImageView imgRabana;
    private int mPage;
    RabanaMdl rabanaMdl = null;

    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PageFragment newInstance(RabanaMdl rabanaMdl,String type) {
        ARG_PAGE = type;
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE,rabanaMdl);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rabanaMdl = (RabanaMdl) getArguments().get(ARG_PAGE);
        // A player is also created in onCreateView and onResume. Whichever assignment runs last is
        // the one in use.
        mp = new MediaPlayer();
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rabanaView = inflater.inflate(R.layout.rabana_fragment_page, container, false);
        mp= new MediaPlayer();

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
                        // On IOException the trace is printed and start() is still called.
                        mp.setDataSource(rabanaMdl.getrMp3());
                        mp.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mp.start();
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
        // Replaces mp, which stopAudioIfPlaying may have set to null.
        mp= new MediaPlayer();
    }

    /**
     * Stops and releases only while playing; after that, mp is null until a new player is
     * assigned. If nothing is playing, isStarted stays true.
     */
    protected void stopAudioIfPlaying(){
        if(mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = null;
            isStarted=false;
        }
    }

}
