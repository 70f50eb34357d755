/*
 * Binds translator entries, each a state key and a display value, to RecyclerView rows that show
 * the transliterated value and a flag looked up by key in the store. Each row is tagged
 * "community;key", and clicks go to the listener, which must be a CityTagClickListener.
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

public class StateAdapter extends RecyclerView.Adapter {
    public List<StringTranslator.Entry> states;

    public ClickListener listener;
    public LayoutInflater inflater;
    public Context context;

    public CityRepository store;

    @Override
    public int getItemCount() {
        return states.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.inflate_state, parent, false);
        return new StateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateHolder stateHolder = (StateHolder) holder;
        stateHolder.nameView.setText(AppUtils.transliterate(states.get(position).value));
        // The flag resource is looked up by the entry key; a negative index means no flag, and the
        // image is cleared, since a reused row may still show another state's flag.
        int flagId = store.findFlagId(states.get(position).key);
        if (flagId > -1)
            stateHolder.flagView.setImageDrawable(context.getResources().getDrawable(flagId));
        else
            stateHolder.flagView.setImageDrawable(null);
        // Key "X" gives the tag "community;X".
        stateHolder.itemView.setTag("community;" + states.get(position).key);
    }

    /**
     * The listener starts null, so rows ignore clicks until a caller sets one.
     */
    public StateAdapter(Context context, List<StringTranslator.Entry> states, CityRepository store) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.states = states;
        this.store = store;
    }

    /**
     * Looks up the name and flag views once per inflated row and forwards clicks with the adapter
     * position.
     */
    public class StateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageView flagView;

        public StateHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.text_community_name);
            flagView = itemView.findViewById(ViewIds.image_flag);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The cast to CityTagClickListener throws ClassCastException for any other
            // ClickListener implementation.
            if (listener != null) {
                int position = getAdapterPosition();
                ((CityTagClickListener)listener).onItemClick(v, position);
            }
        }
    }

    /**
     * Row click callback that receives the clicked view and its adapter position.
     */
    public interface ClickListener {
        void onItemClick(View v, int position);
    }
}
