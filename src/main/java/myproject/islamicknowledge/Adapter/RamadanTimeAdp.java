/*
 * Binds Ramadan timetable rows to a ListView, one inflated row per day showing the date, sehri,
 * fajr, magrib and iftar times. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag, so the text views are looked up once per row view and only their texts are reset on
 * each call.
 */
package myproject.islamicknowledge.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import myproject.islamicknowledge.Model.RamadanTimeMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class RamadanTimeAdp extends BaseAdapter {

    Context ctx;
    private LayoutInflater inflater;
    Config config = null;
    /**
     * dataRamadanTime is the caller's own list and drives the count and the rows;
     * dataRamadanTimeList is a separate copy taken at construction, so later edits to the caller's
     * list do not reach it.
     */
    ArrayList<RamadanTimeMdl> dataRamadanTime, dataRamadanTimeList;

    public RamadanTimeAdp(Context context, ArrayList<RamadanTimeMdl> ramadanTimeList) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        config = new Config(ctx);
        dataRamadanTime = new ArrayList<RamadanTimeMdl>();
        dataRamadanTime.clear();
        this.dataRamadanTime = ramadanTimeList;
        this.dataRamadanTimeList = new ArrayList<RamadanTimeMdl>();
        dataRamadanTimeList.addAll(ramadanTimeList);
    }

    @Override
    public int getCount() {
        return dataRamadanTime.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's date string rather than the model, so callers of getItem receive a
        // date.
        return dataRamadanTime.get(position).getDate();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different day once the list order changes.
        return position;
    }

    class ViewHolder {
        TextView txtDateEng,txtSehri,txtFajr,txtMagrib,txtIftar;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_ramadan_timetable, parent, false);
            holder.txtDateEng = (TextView) view.findViewById(R.id.txtDate);
            holder.txtSehri = (TextView) view.findViewById(R.id.txtSehri);
            holder.txtFajr = (TextView) view.findViewById(R.id.txtFajr);
            holder.txtMagrib = (TextView) view.findViewById(R.id.txtMagrib);
            holder.txtIftar = (TextView) view.findViewById(R.id.txtIftar);
            view.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated, so no findViewById
            // runs on this path.
            holder = (RamadanTimeAdp.ViewHolder) view.getTag();
        }

        holder.txtDateEng.setText(dataRamadanTime.get(position).getDate());
        holder.txtSehri.setText(dataRamadanTime.get(position).getSehri());
        holder.txtFajr.setText(dataRamadanTime.get(position).getFajr());
        holder.txtMagrib.setText(dataRamadanTime.get(position).getMagrib());
        holder.txtIftar.setText(dataRamadanTime.get(position).getIftar());

        return view;
    }


}
