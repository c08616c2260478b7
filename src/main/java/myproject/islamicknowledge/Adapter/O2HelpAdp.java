/*
 * Backs a searchable list of oxygen-help entries, showing each entry's name with its type in
 * brackets, its phone number, services and address. The visible list dataO2Help is the caller's
 * list object. filterData rebuilds it from dataO2HelpList, a copy of every entry taken at
 * construction, and then redraws the ListView.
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
import android.widget.TextView;

import java.util.ArrayList;

import myproject.islamicknowledge.Model.O2HelpMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class O2HelpAdp extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<O2HelpMdl> dataO2Help, dataO2HelpList;
    Config config = null;
    Context ctx = null;
    public MediaPlayer mp = null;
    Uri uri = null;

    public O2HelpAdp(Context context, ArrayList<O2HelpMdl> data) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        mp = new MediaPlayer();
        config = new Config(ctx);

        dataO2Help = new ArrayList<>();
        dataO2Help.clear();
        dataO2Help = data;

        dataO2HelpList = new ArrayList<>();
        dataO2HelpList.addAll(data);
    }

    @Override
    public int getCount() {
        return dataO2Help.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's OID, not the model.
        return dataO2Help.get(position).getOID();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView txtName, txtType, txtPhoneNo, txtService, txtAddress;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        O2HelpAdp.ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new O2HelpAdp.ViewHolder();
            rowView = inflater.inflate(R.layout.list_oxygen_help, parent, false);
            holder.txtName = (TextView) rowView.findViewById(R.id.txtName);
            holder.txtPhoneNo = (TextView) rowView.findViewById(R.id.txtPhoneNo);
            holder.txtService = (TextView) rowView.findViewById(R.id.txtService);
            holder.txtAddress = (TextView) rowView.findViewById(R.id.txtAddress);
            rowView.setTag(holder);
        } else {
            holder = (O2HelpAdp.ViewHolder) rowView.getTag();
        }

        // A name "City Clinic" with type "Hospital" shows as "City Clinic (Hospital)".
        holder.txtName.setText(dataO2Help.get(position).getOName() + " (" + dataO2Help.get(position).getOType() + ")");
        holder.txtPhoneNo.setText(dataO2Help.get(position).getOPhoneNo());
        holder.txtService.setText(dataO2Help.get(position).getOServices());
        holder.txtAddress.setText(dataO2Help.get(position).getOAddress());
        return rowView;
    }

    /**
     * Keeps entries where any of name, address, type, services, city, remarks or phone number
     * contains text, ignoring case; empty text restores every entry. For example "09" keeps each
     * entry with "09" in its phone number or any of the other fields.
     */
    public void filterData(String text) {
        text = text.toLowerCase();
        // Logs the entry count from before filtering under the tag "loc".
        String loc = String.valueOf(dataO2Help.size());
        Log.v("loc", loc);
        // The caller's list is emptied too, since dataO2Help is that list; it is refilled from the
        // full copy.
        dataO2Help.clear();
        if (text.equals("")) {
            dataO2Help.addAll(dataO2HelpList);
            notifyDataSetChanged();
        } else {
            // City and remarks are searched even though the row does not display them, so an entry
            // can match on hidden data.
            for (O2HelpMdl o2HelpMdl : dataO2HelpList) {
                if (o2HelpMdl.getOName().toLowerCase().contains(text) ||
                        o2HelpMdl.getOAddress().toLowerCase().contains(text) ||
                        o2HelpMdl.getOType().toLowerCase().contains(text) ||
                        o2HelpMdl.getOServices().toLowerCase().contains(text) ||
                        o2HelpMdl.getOCity().toLowerCase().contains(text) ||
                        o2HelpMdl.getRemarks().toLowerCase().contains(text) ||
                        o2HelpMdl.getOPhoneNo().toLowerCase().contains(text)) {
                    dataO2Help.add(o2HelpMdl);
                }
            }
            // Each branch calls notifyDataSetChanged so the ListView redraws from the new
            // contents.
            notifyDataSetChanged();
        }
    }
}
