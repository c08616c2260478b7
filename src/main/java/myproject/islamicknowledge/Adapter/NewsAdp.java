/*
 * Feeds an image slider with news items, where each slide shows the item's name and an image
 * fetched from config.GET_IMG. Tapping a slide whose remarks are "0" opens a full-screen dialog
 * with the HTML description, the same image and an optional web link. Any other slide starts the
 * OxygenHelp screen. The constructor also loads the stored user record through UserDBHelper.
 */
package myproject.islamicknowledge.Adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.NewsMdl;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.OxygenHelp;
import myproject.islamicknowledge.Util.Config;

public class NewsAdp extends SliderViewAdapter<NewsAdp.SliderAdapterVH> { // slider

    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<NewsMdl> mSliderItems = null;
    private Context context;
    Config config = null;
    UserInfo userInfo = null;
    UserDBHelper userDBHelper = null;

    public NewsAdp(Context context, ArrayList<NewsMdl> data) {
        this.context = context;
        config = new Config(this.context);
        userInfo = new UserInfo(context);
        userDBHelper = new UserDBHelper(context);
        userInfo = userDBHelper.retrieveUserInfo();

        mSliderItems = new ArrayList<NewsMdl>();
        mSliderItems.clear();
        mSliderItems = data;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The view is inflated with a null parent, so the slider attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final NewsMdl newsMdl = mSliderItems.get(position);

        viewHolder.txtMoreInfo.setText(newsMdl.getNName());
        // The URL is config.GET_IMG plus "?imageName=" and the model's image name; image "a.jpg"
        // gives GET_IMG + "?imageName=a.jpg". If loading fails, the app logo is shown.
        Glide.with(context)
                .load(config.GET_IMG + "?imageName=" + newsMdl.getNImage())
                .error(R.drawable.logo_ik)
                .into(viewHolder.imgPromos);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again by position at tap time, while the dialog content below
                // comes from newsMdl captured at bind time.
                if (mSliderItems.get(position).getNRemarks().equals("0")) { // news
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
                    dialog.setContentView(R.layout.news_details);
                    dialog.show();
                    // Window attributes are changed after show(); MATCH_PARENT in both directions
                    // makes the details dialog fill the screen.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    TextView txtDesp = (TextView) dialog.findViewById(R.id.txtPromoDesp);
                    ImageView imgDetails = (ImageView) dialog.findViewById(R.id.imgPromoDetails);
                    TextView txtWeblink = (TextView) dialog.findViewById(R.id.txtPromoWeblink);

                    // Html.fromHtml turns the description's markup into styled text, and
                    // LinkMovementMethod makes links inside it tappable.
                    txtDesp.setText(Html.fromHtml(newsMdl.getNDescription()));
                    txtDesp.setMovementMethod(LinkMovementMethod.getInstance());
                    // An absent link arrives as the text "null"; in that case no click handler is
                    // attached and tapping the link view does nothing.
                    if (!newsMdl.getNLink().equals("null")) {
                        txtWeblink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = newsMdl.getNLink();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                // ActivityNotFoundException means no installed app can handle the
                                // URL, so the user gets a toast instead of a crash.
                                try {
                                    context.startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "Could not open link.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    Glide.with(context)
                            .load(config.GET_IMG + "?imageName=" + newsMdl.getNImage())
                            .error(R.drawable.logo_ik)
                            .into(imgDetails);
                } else { // other items open the oxygen help screen
                    // Every remarks value other than "0" leads here, and no extra data is passed
                    // to OxygenHelp.
                    context.startActivity(new Intent(context, OxygenHelp.class));
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Keeps the root view so onBindViewHolder can attach the slide's click listener to it.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imgPromos;
        TextView txtMoreInfo;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imgPromos = itemView.findViewById(R.id.imgPromos);
            txtMoreInfo = itemView.findViewById(R.id.txtMoreInfo);

            this.itemView = itemView;
        }
    }
}
