/*
 * Shows one category's template images as plain image views, decoding each asset once into a map
 * that every instance shares. Tapping an image adds a FiltersFrag over the whole screen with that
 * template's current bitmap. The filtered bitmap it hands back replaces the map entry and the row
 * is rebound, so later adapters for the same path also show the filtered version.
 */
package com.talnolio.storyeditorart.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.storyeditorart.MainActivity;
import com.talnolio.storyeditorart.fragments.FiltersFrag;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * lists a category's templates, the images in assets/templates/<category>
 */
public class SrvTemplateItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // decoded templates by asset path; a filtered one handed back replaces its template from then on
    private static final HashMap<String, Bitmap> templates = new HashMap<>();
    private final MainActivity mainActivity;
    /**
     * Holds this category's paths in asset listing order; adapter positions index into it.
     */
    private final ArrayList<String> templatePaths = new ArrayList<>();

    public SrvTemplateItemsAdapter(MainActivity mainActivity, String category) {
        this.mainActivity = mainActivity;
        try {
            for (String name : mainActivity.getAssets().list("templates/" + category)) {
                String path = "templates/" + category + "/" + name;
                templatePaths.add(path);
                // Paths already decoded by this or an earlier adapter are skipped, so a filtered
                // bitmap stored by the click callback is not overwritten by the original asset.
                if (!templates.containsKey(path))
                    try (InputStream inputStream = mainActivity.getAssets().open(path)) {
                        templates.put(path, BitmapFactory.decodeStream(inputStream));
                    }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RecyclerView.ViewHolder(new ImageView(viewGroup.getContext())) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = templatePaths.get(position);
        ImageView ivTemplate = (ImageView) holder.itemView;
        ivTemplate.setImageBitmap(templates.get(path));
        ivTemplate.setOnClickListener(v -> mainActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FiltersFrag.getInstance(templates.get(path), filtered -> {
                    templates.put(path, filtered);
                    // Looks the row up by path when the callback runs rather than reusing the
                    // bound position.
                    notifyItemChanged(templatePaths.indexOf(path));
                }))
                .addToBackStack(null)
                .commit());
    }

    @Override
    public int getItemCount() {
        return templatePaths.size();
    }
}
