/*
 * Binds CountyRegistry counties to RecyclerView rows, showing the transliterated code as the title
 * and the translated state beneath it. Each row is tagged "region;name;state", and clicks reach
 * the listener only when one has been assigned, since the constructor leaves it null.
 */
package app.cities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class CountyAdapter extends RecyclerView.Adapter {
    public List<CountyRegistry.County> counties;

    public ClickListener listener;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return counties.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.inflate_county, parent, false);
        return new CountyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountyHolder countyHolder = (CountyHolder) holder;

        // The title comes from the county's code field run through transliterate; the name field
        // appears only in the tag.
        countyHolder.nameView.setText(AppUtils.transliterate(counties.get(position).code));
        countyHolder.communityView.setText(StringTranslator.translate(counties.get(position).state));
        // A county named "A" in state "S" gets the tag "region;A;S".
        countyHolder.itemView.setTag("region;" + counties.get(position).name + ";" + counties.get(position).state);
    }

    public CountyAdapter (Context context, List<CountyRegistry.County> counties) {
        inflater = LayoutInflater.from(context);
        this.counties = counties;
    }

    /**
     * Caches the two text views once per inflated row; reused rows only get new text in
     * onBindViewHolder.
     */
    public class CountyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView communityView;

        public CountyHolder(View itemView) {
            super(itemView);
            communityView = itemView.findViewById(ViewIds.text_region_community);
            nameView = itemView.findViewById(ViewIds.text_region_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be a CityTagLogClickListener, or the cast throws ClassCastException.
            if (listener != null) {
                int position = getAdapterPosition();
                ((CityTagLogClickListener)listener).onItemClick(v, position);
            }
        }
    }

    /**
     * The row click handler; the holder casts it to the concrete class.
     */
    public interface ClickListener {
        void onItemClick(View v, int position);
    }
}
