/*
 * Supplies the rows for a car-type spinner. The closed view and every drop-down entry are built by
 * one helper, which inflates spinner_item and writes the item's label into its itemname text view.
 * Each row is tagged with the index last passed to setRowIndex.
 */
package com.garmetra.okg_driver.controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.model.carType.CarTypeList;

import java.util.List;

public class CarTypeSpinnerAdapter extends ArrayAdapter<CarTypeList> {

    LayoutInflater flater;
    /**
     * Tag value given to rows built after it is set. It starts at 0 and changes only through
     * setRowIndex.
     */
    private int mRowIndex = 0;

    public CarTypeSpinnerAdapter(Activity context, int resouceId, int textviewId, List<CarTypeList> list) {

        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return rowview(convertView, position);
    }

    /**
     * The position only picks which item's label is shown. A new row is inflated on every call,
     * and convertView is not read.
     */
    private View rowview(View convertView, int position) {

        CarTypeList rowItem = getItem(position);

        viewHolder holder;
        View rowview;

        rowview = flater.inflate(R.layout.spinner_item, null, false);

        holder = new viewHolder();
        holder.txtTitle = rowview.findViewById(R.id.itemname);


        // Every row gets the same tag, the current mRowIndex, and not its own position.
        rowview.setTag(mRowIndex);


        holder.txtTitle.setText(rowItem.getLabel());

        return rowview;
    }

    public void setRowIndex(int position) {
        mRowIndex = position;
    }

    private class viewHolder {
        TextView txtTitle;
    }

}
