/*
 * Builds one section row per category key, with a title, a divider line and a horizontal list of
 * that category's templates. Binding translates known keys into localized titles through the
 * activity's string resources, while the untranslated key picks the section color from
 * ContractsUtil.templateCategories and is handed to SrvTemplateItemsAdapter. The nested list gets
 * its own adapter and layout manager each time a row is bound.
 */
package com.talnolio.storyeditorart.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.storyeditorart.MainActivity;
import com.talnolio.storyeditorart.R;
import com.talnolio.storyeditorart.utils.ContractsUtil;

import java.util.ArrayList;

/**
 * in this time every section in recyclerView will be one category design
 */
public class SrvTemplateSectionAdapter extends RecyclerView.Adapter<SrvTemplateSectionAdapter.SectionViewHolder> {
    /**
     * Used for string lookups and as the context of each nested list's layout manager and child
     * adapter.
     */
    private final MainActivity mainActivity;
    /**
     * Raw category keys, in display order; each entry becomes one section and must be a key of
     * ContractsUtil.templateCategories.
     */
    private final ArrayList<String> categories;
    public SrvTemplateSectionAdapter(MainActivity mainActivity, ArrayList<String> categories) {
        this.mainActivity = mainActivity;
        this.categories = categories;
    }

    /**
     * Each section is inflated from header_templates without attaching it to the parent, because
     * RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.header_templates, viewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // Keys that match none of the checks below are shown as they are, so an unlisted category
        // still gets a title.
        String categoryName = categories.get(position);
        // These are separate ifs, not else-ifs, so every check runs on the current value; a
        // matched key is replaced by its localized resource string, e.g. "Oceans" becomes the
        // str_Oceans text.
        if (categoryName.equals("Simple"))
            categoryName = mainActivity.getString(R.string.str_Simple);
        if (categoryName.equals("Brush"))
            categoryName = mainActivity.getString(R.string.str_Brush);
        if (categoryName.equals("JShine"))
            categoryName = mainActivity.getString(R.string.str_JShine);
        if (categoryName.equals("Birthday"))
            categoryName = mainActivity.getString(R.string.str_Birthday);
        if (categoryName.equals("Forests"))
            categoryName = mainActivity.getString(R.string.str_Forests);
        if (categoryName.equals("Vintage"))
            categoryName = mainActivity.getString(R.string.str_Vintage);
        if (categoryName.equals("Oceans"))
            categoryName = mainActivity.getString(R.string.str_Oceans);
        if (categoryName.equals("Candy"))
            categoryName = mainActivity.getString(R.string.str_Candy);
        if (categoryName.equals("Summer"))
            categoryName = mainActivity.getString(R.string.str_Summer);
        if (categoryName.equals("Roundel"))
            categoryName = mainActivity.getString(R.string.str_Roundel);
        if (categoryName.equals("Pinpur"))
            categoryName = mainActivity.getString(R.string.str_Pinpur);
        if (categoryName.equals("Mothers Day"))
            categoryName = mainActivity.getString(R.string.str_Mothers_Day);
        if (categoryName.equals("Islamic Holidays"))
            categoryName = mainActivity.getString(R.string.str_Islamic_Holidays);
        if (categoryName.equals("Christmas"))
            categoryName = mainActivity.getString(R.string.str_Christmas);
        if (categoryName.equals("White Christmas"))
            categoryName = mainActivity.getString(R.string.str_White_Christmas);
        if (categoryName.equals("Love"))
            categoryName = mainActivity.getString(R.string.str_Love);
        if (categoryName.equals("Deserts"))
            categoryName = mainActivity.getString(R.string.str_Deserts);
        if (categoryName.equals("Clean"))
            categoryName = mainActivity.getString(R.string.str_Clean);
        holder.tvTitle.setText(categoryName);
        // The color comes from the original key, not the translated title, so localization never
        // changes the lookup; the mapped value must be a string Color.parseColor accepts or
        // binding throws.
        holder.tvTitle.setBackgroundColor(Color.parseColor(ContractsUtil.templateCategories.get(categories.get(position))));
        holder.vLine.setBackgroundColor(Color.parseColor(ContractsUtil.templateCategories.get(categories.get(position))));
        //for every item create recyclerView in this item and its rv_type is HORIZONTAL
        // because every category has one layout for every item then in below we get every itemType with its category
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
        // creating child recycler view adapter
        SrvTemplateItemsAdapter srvTemplateItemsAdapter = new SrvTemplateItemsAdapter(mainActivity, categories.get(position));
        // setting the view state and recycling enhance
        holder.itemRecyclerView.setHasFixedSize(true);
        // A new layout manager and child adapter are set on every bind, so a recycled holder never
        // keeps the previous category's items.
        holder.itemRecyclerView.setNestedScrollingEnabled(true);
        // adding layout manager
        holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        // setting adapter to recycler view
        holder.itemRecyclerView.setAdapter(srvTemplateItemsAdapter);
    }

    /**
     * One section per category, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * view holder class for recycler view
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per holder and reused on every rebind.
         */
        private final TextView tvTitle;
        private final View vLine;
        private final RecyclerView itemRecyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            vLine = itemView.findViewById(R.id.v_line);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }
}
