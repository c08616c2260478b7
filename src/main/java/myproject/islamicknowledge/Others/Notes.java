/*
 * Fetches a list of notes through JSONData.sendDataSet2 and shows them in a ListView through
 * NotesAdp. Tapping a row opens a full-screen dialog with the note's HTML description, its image
 * and a tappable link. The result arrives in DataCallback.onSuccess, and all parsing and view work
 * is posted with runOnUiThread. Each server row is a JSON array whose first seven entries become
 * one NotesMdl, by position. The fields notesMdls and notesMdl hold the list and the current item;
 * notesMdl is reused while parsing and then overwritten on each tap.
 */
package myproject.islamicknowledge.Others;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.NotesAdp;
import myproject.islamicknowledge.Model.NotesMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notes extends Activity {

    Button btnBack;
    ListView listNotes;

    NotesAdp notesAdp=null;
    /**
     * Holds the last parsed row after loading, then the most recently tapped note; the dialog's
     * link listener reads it when clicked.
     */
    NotesMdl notesMdl=null;
    ArrayList<NotesMdl> notesMdls=null;

    Config config=null;
    JSONData jsonData=null;
    /**
     * jsonArray holds the "notesList" array and jsonArray1 holds the row being parsed.
     */
    JSONArray jsonArray=null,jsonArray1=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes);

        config=new Config(this);
        listNotes=(ListView)findViewById(R.id.listNotes);
        btnBack=(Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Notes.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        // Loads the list once per onCreate; nothing else in this class reloads it.
        GetNotes();
    }

    public void GetNotes(){

        notesMdls=new ArrayList<NotesMdl>();
        notesMdls.clear();

        jsonArray=new JSONArray();
        jsonArray1=new JSONArray();

        jsonData=new JSONData(this);
        // Only onSuccess is implemented, so the list is only filled or cleared when that callback
        // runs.
        jsonData.sendDataSet2("GetNotes", config.GET_DATA_LIST, "type", "nID","Notes", "0", new DataCallback() {
            @Override
            public void onSuccess(final JSONObject result) {

                    // Views may only be changed on the UI thread, so the parsing, the adapter and
                    // the click listener are all set up inside this Runnable.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // optString returns "" for a missing key, so a response without
                            // "success", or with any value other than "1", takes the else branch
                            // and clears the list.
                            if (result.optString("success").equals("1")){
                                jsonArray=result.optJSONArray("notesList");
                                // Each element of notesList is itself an array; a row such as
                                // [a,b,c,d,e,f,g] maps in order to the seven constructor
                                // arguments, and a missing index becomes "".
                                for (int i=0; i< jsonArray.length(); i++){
                                    jsonArray1 = jsonArray.optJSONArray(i);
                                    notesMdl=new NotesMdl(
                                            jsonArray1.optString(0),
                                            jsonArray1.optString(1),
                                            jsonArray1.optString(2),
                                            jsonArray1.optString(3),
                                            jsonArray1.optString(4),
                                            jsonArray1.optString(5),
                                            jsonArray1.optString(6)
                                    );
                                    notesMdls.add(notesMdl);
                                }

                                // The adapter is built once, after every row is parsed, from the
                                // same notesMdls list that onItemClick indexes.
                                notesAdp=new NotesAdp(Notes.this, notesMdls);
                                listNotes.setAdapter(notesAdp);
                                listNotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Position i indexes notesMdls directly, because that list
                                        // was handed to NotesAdp in the same order; tapping row 2
                                        // shows notesMdls.get(2).
                                        notesMdl = notesMdls.get(i);

                                        final Dialog dialog=new Dialog(Notes.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.news_details);

                                        dialog.show();
                                        dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
                                        // Stretches the dialog window to the full width and height
                                        // of the screen, after show().
                                        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.MATCH_PARENT);

                                        final Button btnClose=(Button)dialog.findViewById(R.id.btnClose);
                                        btnClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        TextView txtDesp=(TextView)dialog.findViewById(R.id.txtPromoDesp);
                                        ImageView imgDetails=(ImageView)dialog.findViewById(R.id.imgPromoDetails);
                                        TextView txtWeblink=(TextView)dialog.findViewById(R.id.txtPromoWeblink);

                                        // fromHtml renders the description's markup;
                                        // LinkMovementMethod makes link spans respond to taps, and
                                        // Linkify.ALL also marks web addresses, email addresses,
                                        // phone numbers and map addresses found in the text.
                                        txtDesp.setText(Html.fromHtml(notesMdl.getNDescription()));
                                        txtDesp.setMovementMethod(LinkMovementMethod.getInstance());
                                        Linkify.addLinks(txtDesp,Linkify.ALL);

                                        txtWeblink.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Reads notesMdl when the link is clicked, not when
                                                // the dialog opened, so it uses the note from the
                                                // most recent row tap.
                                                String url=notesMdl.getNLink();

                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                // Opens the note's link in whatever app handles
                                                // ACTION_VIEW for that URI; a link that no app
                                                // opens ("null", empty, no scheme) is reported.
                                                i.setData(Uri.parse(url));
                                                try {
                                                    startActivity(i);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(Notes.this, "Could not open link.", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                        // Requests the image from GET_IMG with the note's image
                                        // name as the imageName query parameter (for "a.png",
                                        // GET_IMG?imageName=a.png); if loading fails, logo_ik is
                                        // shown instead.
                                        Glide
                                                .with(Notes.this)
                                                .load(config.GET_IMG+"?imageName="+notesMdl.getNImage())
                                                .error(R.drawable.logo_ik)
                                                .into(imgDetails);
                                    }
                                });
                            }else {
                                // Clearing the adapter empties the ListView when the response does
                                // not report success.
                                listNotes.setAdapter(null);
                            }
                        }
                    });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to MainPage and CLEAR_TOP finishes this one, the same as the back button.
        startActivity(new Intent(this,MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
