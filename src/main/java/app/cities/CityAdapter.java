package app.cities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Binds City entries to rows and tags each row with a semicolon-separated description of its city.
 */
public class CityAdapter extends RecyclerView.Adapter {
    public List<City> cities;

    public ClickListener listener;
    public LayoutInflater inflater;
    public Context context;

    public CityRepository store;

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.inflate_city, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityHolder holder2 = (CityHolder) holder;
        City mid;
        mid = cities.get(position);

        // Label is the normalized type, a space, then the normalized name; a null or empty type
        // gives the name alone.
        String name = String.format("%s",
                ((cities.get(position).type != null && cities.get(position).type.length() > 0) ? cities.get(position).getNormalizedType() + " " : "") +
                cities.get(position).getNormalizedName());
        holder2.nameView.setText(name);
        holder2.codeView.setText(cities.get(position).name);

        holder2.regionView.setText(cities.get(position).getStateFullName());
        holder2.communityView.setText(cities.get(position).getNormalizedStateCode());
        // Tag layout is "city;county;stateName;stateCode;id", with the fields in this order.
        holder2.itemView.setTag("city;" + cities.get(position).countyName + ";" + cities.get(position).stateName + ";" + cities.get(position).stateCode + ";" + cities.get(position).id);

        if (AppUtils.data.isFavorite(cities.get(position)))
            holder2.favoriteView.setVisibility(View.VISIBLE);
        else
            holder2.favoriteView.setVisibility(View.GONE);

        // Wiki icon shows only when wikiData has an entry for this city's checksum under the
        // current locale string.
        String key = AppUtils.data.wikiData.getWikiUrl(mid.getChecksum(), AppUtils.getString(StringIds.locale));
        holder2.wikiView.setVisibility(key != null ? View.VISIBLE : View.GONE);

        // A negative index means no flag drawable exists for this state code, and the flag is
        // hidden, since a reused row may still show another state's flag.
        int flagId = store.findFlagId(cities.get(position).stateCode);
        if (flagId > -1) {
            holder2.flagView.setVisibility(View.VISIBLE);
            holder2.flagView.setImageDrawable(context.getResources().getDrawable(flagId));
        } else {
            holder2.flagView.setVisibility(View.GONE);
        }
    }

    public CityAdapter(Context context, List<City> cities, CityRepository store) {
        this.context = context;
        this.store = store;
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    public class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView, regionView, communityView , codeView;
        public ImageView flagView, favoriteView, wikiView;

        public CityHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ViewIds.text_entity_name);
            codeView = (TextView) itemView.findViewById(ViewIds.text_entity_code);
            regionView = (TextView) itemView.findViewById(ViewIds.text_entity_region);
            communityView = (TextView) itemView.findViewById(ViewIds.text_entity_community);
            flagView = (ImageView) itemView.findViewById(ViewIds.community_flag);
            favoriteView = (ImageView) itemView.findViewById(ViewIds.favorite_image);
            wikiView = (ImageView) itemView.findViewById(ViewIds.wikipedia_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be a CityMenuOpener, or the cast throws ClassCastException;
            // without a listener, clicks are ignored.
            if (listener != null) {
                int position = getAdapterPosition();
                ((CityMenuOpener)listener).onItemClick(v, position);
            }
        }
    }

    /**
     * The row click handler; holders cast it to the concrete class they need.
     */
    public interface ClickListener {
        void onItemClick(View v, int position);
    }
}
