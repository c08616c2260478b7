/*
 * Backs a list of notes where each row shows the note's name and an image loaded with Glide from
 * config.GET_IMG, falling back to the app logo. Rows reuse their views through a ViewHolder kept
 * in the view's tag. dataNotes is the caller's list itself, while dataNotesList is a separate copy
 * of the starting items.
 */
package myproject.islamicknowledge.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import myproject.islamicknowledge.Model.NotesMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class NotesAdp extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<NotesMdl> dataNotes, dataNotesList;
    Config config = null;
    Context ctx = null;

    public NotesAdp(Context context, ArrayList<NotesMdl> data) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        config = new Config(ctx);
        dataNotes = new ArrayList<>();
        dataNotes.clear();
        dataNotes = data;

        dataNotesList = new ArrayList<>();
        dataNotesList.addAll(data);
    }

    @Override
    public int getCount() {
        return dataNotes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the note's NID rather than the model.
        return dataNotes.get(position).getNID();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView txtTitle;
        ImageView imgNotes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // Only a new row inflates its layout and looks up its views; a recycled row gets them back
        // from its tag, which keeps scrolling cheap.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.list_notes, parent, false);
            holder.txtTitle = (TextView) rowView.findViewById(R.id.txtTitle);
            holder.imgNotes = (ImageView) rowView.findViewById(R.id.imgNotes);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.txtTitle.setText(dataNotes.get(position).getNName());

        // Glide ties the load to the ImageView, so a recycled row's earlier request is replaced
        // rather than landing in the wrong row.
        Glide.with(ctx)
                .load(config.GET_IMG + "?imageName=" + dataNotes.get(position).getNImage())
                .error(R.drawable.logo_ik)
                .into(holder.imgNotes);

        return rowView;
    }
}
