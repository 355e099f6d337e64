/*
 * A ListView adapter that shows each string in items as one help_item row, with the title set on
 * help_title. Rows are recycled through a holder kept in the view tag. The caller must assign
 * items before the list is shown, because the count and every row are read from that array.
 */
package com.pelmebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmebex.core.R;

import unnamed.SavedConditionRowHolder;

            public class HelpAdapter extends BaseAdapter {
                public final Context context;

                public HelpAdapter(Context context) {
                    this.context = context;
                }

                @Override
                public final int getCount() {
                    // The count is items.length, so a null array throws here, and an empty one
                    // shows no rows.
                    return items.length;
                }

                @Override
                public final Object getItem(int position) {
                    return items[position];
                }

                @Override
                public final long getItemId(int position) {
                    // The id is the position itself, so ids change when the array is reordered.
                    return position;
                }

                @Override
                public final View getView(int position, View convertView, ViewGroup parent) {
                    SavedConditionRowHolder viewHolder;
                    // A new row stores its holder in the view tag and a recycled row reads it
                    // back. Because of this, every convertView passed in must carry a
                    // SavedConditionRowHolder tag.
                    if (convertView == null) {
                        viewHolder = new SavedConditionRowHolder();
                        convertView = LayoutInflater.from(context).inflate(R.layout.help_item, null);

                        viewHolder.titleView = convertView.findViewById(R.id.help_title);

                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (SavedConditionRowHolder) convertView.getTag();
                    }

                    String item = items[position];

                    viewHolder.titleView.setText(item);
                    return convertView;
                }

                public String[] items;
            }
