/*
 * Binds a list of City objects to RecyclerView rows. Each row shows the type-prefixed normalized
 * name, the raw name, the state and its code, and sets favorite, wiki and flag icons from
 * AppUtils.data and the store passed in. The row tag packs county, state name, state code and id
 * separated by semicolons, and clicks go to the listener, which must be a CityMenuOpener.
 */
package app.cities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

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
        CityHolder cityHolder = (CityHolder) holder;
        City city = cities.get(position);

        // The type and a trailing space are prefixed only when type is non-empty, so normalized
        // type "X" and name "Y" give "X Y", while a null or empty type gives just the name.
        String name = String.format("%s",
                ((city.type != null && city.type.length() > 0) ? city.getNormalizedType() + " " : "") +
                city.getNormalizedName());
        cityHolder.nameView.setText(name);
        cityHolder.codeView.setText(city.name);

        cityHolder.regionView.setText(city.getStateFullName());
        cityHolder.communityView.setText(city.getNormalizedStateCode());
        // Builds a tag such as "city;A;B;C;7" from county, state name, state code and id in that
        // order.
        cityHolder.itemView.setTag("city;" + city.countyName + ";" + city.stateName + ";" + city.stateCode + ";" + city.id);

        // Both branches set visibility because holders are reused; without the GONE branch, a star
        // from an earlier row could remain.
        if (AppUtils.data.isFavorite(city))
            cityHolder.favoriteView.setVisibility(View.VISIBLE);
        else
            cityHolder.favoriteView.setVisibility(View.GONE);

        // Wiki icon shows only when wikiData has an entry for this city's checksum under the
        // current locale string.
        String wikiUrl = AppUtils.data.wikiData.getWikiUrl(city.getChecksum(), AppUtils.getString(StringIds.locale));
        cityHolder.wikiView.setVisibility(wikiUrl != null ? View.VISIBLE : View.GONE);

        // A negative index means no flag drawable exists for this state code, and the flag is
        // hidden, since a reused row may still show another state's flag.
        int flagId = store.findFlagId(city.stateCode);
        if (flagId > -1) {
            cityHolder.flagView.setVisibility(View.VISIBLE);
            cityHolder.flagView.setImageDrawable(context.getResources().getDrawable(flagId));
        } else {
            cityHolder.flagView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is left null, so rows ignore clicks until a caller assigns one.
     */
    public CityAdapter(Context context, List<City> cities, CityRepository store) {
        this.context = context;
        this.store = store;
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    /**
     * Looks up the row's views once when the row is inflated and forwards clicks with the adapter
     * position.
     */
    public class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView, regionView, communityView , codeView;
        public ImageView flagView, favoriteView, wikiView;

        public CityHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.text_entity_name);
            codeView = itemView.findViewById(ViewIds.text_entity_code);
            regionView = itemView.findViewById(ViewIds.text_entity_region);
            communityView = itemView.findViewById(ViewIds.text_entity_community);
            flagView = itemView.findViewById(ViewIds.community_flag);
            favoriteView = itemView.findViewById(ViewIds.favorite_image);
            wikiView = itemView.findViewById(ViewIds.wikipedia_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is cast to CityMenuOpener, so any other ClickListener implementation
            // throws ClassCastException here.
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
