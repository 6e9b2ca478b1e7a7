/*
 * Navigation drawer list with one header row followed by one row per title. getItemViewType marks
 * position 0 as the header, and onCreateViewHolder inflates header or item_row by that type.
 * ViewHolder records the type in Holderid, so onBindViewHolder knows which views it looked up.
 * Item rows are offset by one because the header takes position 0.
 */
package com.landevan.learner.elementry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {



    private static final int TYPE_HEADER =0;
    private static final int TYPE_ITEM = 1;
    private int profile = android.R.drawable.sym_def_app_icon; // the header shows the app's icon
    private String[] mNavTitles; // String Array to store the passed titles
    private String name;        // String for header view name
    private String email;       // String for header view email
    private int[] mIcons;




    /**
     * Titles and Icons are paired by index, so Icons needs at least as many entries as Titles;
     * both arrays are stored as given.
     */
    RecyclerAdapter(String Titles[],int Icons[], String Name, String Email){ // RecyclerAdapter Constructor with titles, icons, name and email parameters
        mNavTitles = Titles;
        mIcons = Icons;

        name = Name;
        email = Email;

    }
    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
            ViewHolder vhItem = new ViewHolder(v,viewType);
            return vhItem;
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            ViewHolder vhHeader = new ViewHolder(v,viewType);
            return vhHeader;
        }
        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder,int position) {
        // Setting the data to Views in the layout
        if(holder.Holderid == TYPE_ITEM) {
            // The item at position p shows title and icon p-1, e.g. position 1 shows
            // mNavTitles[0].
            holder.textView.setText(mNavTitles[position - 1]); // Setting the text to the TextView Objects
          holder.imageView.setImageResource(mIcons[position -1]);
        }
        else{
            holder.profile.setImageResource(profile);      // Setting the Image to the ImageView Objects

        }
    }

    // Number of rows: one per title plus the header

    @Override
    public int getItemCount() {
        // With three titles this is 4: the header at 0 and items at 1–3.
        return mNavTitles.length+1;      //extra one is for header
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    // Creating a ViewHolder which extends RecyclerView.ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;     // Elements of each view
        /**
         * Holds TYPE_ITEM or TYPE_HEADER, set in the constructor from the type the row was
         * inflated for.
         */
        int Holderid;
        ImageView imageView;





        TextView Name;          //Elements of the header view of Recycle View
        TextView email;
        ImageView profile;



        public ViewHolder(View itemView, int ViewType) {
            // Creating ViewHolder and passing the object of type view
            super(itemView);

            // Only the views for this row type are looked up and the others stay null, which is
            // why binding checks Holderid first.
            if (ViewType == TYPE_ITEM) {

                textView = (TextView) itemView.findViewById(R.id.rowText); // Creating TextView object with the id of textView from item_row.xml
                imageView = (ImageView) itemView.findViewById(R.id.rowIcon);// Creating ImageView object with the id of ImageView from item_row.xml
                Holderid = TYPE_ITEM;                                       // the object being populated is an item row
            } else {


                profile = (ImageView) itemView.findViewById(R.id.circleView);// Creating Image view object

                Holderid = TYPE_HEADER;                                      // the object being populated is the header view
            }
        }


    }



}
