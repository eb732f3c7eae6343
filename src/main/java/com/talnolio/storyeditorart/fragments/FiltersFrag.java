/*
 * Previews colour matrices on a photo and hands back a filtered copy. Tapping a filter name
 * previews it at full strength and shows the strength bar; the bar re-previews the current filter,
 * cancel returns to the kept pair and done keeps the current one. filter and strength track what
 * is on screen, while keptFilter and keptStrength are what tb_done draws into a new bitmap for the
 * callback before popping the back stack; tb_close pops without calling back.
 */
package com.talnolio.storyeditorart.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnolio.storyeditorart.R;

import java.util.function.Consumer;

/**
 * Previews colour filters on a photo and hands it back drawn through the kept one.
 */
public class FiltersFrag extends Fragment implements SeekBar.OnSeekBarChangeListener {
    // colour matrices in the order of R.array.filter_names
    private static final float[][] FILTERS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    @BindView(R.id.iv_photo) ImageView ivPhoto;
    @BindView(R.id.seekbar_container) LinearLayout llSeekBarContainer;
    @BindView(R.id.rv_menu_filters) RecyclerView rvFilters;
    @BindView(R.id.tb_filter) TextView tbFilterName;

    private Bitmap photo;
    private Consumer<Bitmap> onFiltered;
    private Unbinder unbinder;
    private SeekBar sbStrength;
    private String[] filterNames;
    /**
     * keptFilter starts at 0, the identity matrix, so a photo handed back untouched keeps its
     * colours.
     */
    private int keptFilter, keptStrength = 100, filter, strength;

    public static FiltersFrag getInstance(Bitmap photo, Consumer<Bitmap> onFiltered) {
        FiltersFrag instance = new FiltersFrag();
        instance.photo = photo;
        instance.onFiltered = onFiltered;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filters, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        filterNames = getResources().getStringArray(R.array.filter_names);
        ivPhoto.setImageBitmap(photo);
        sbStrength = rootView.findViewById(R.id.sb_strength);
        sbStrength.setOnSeekBarChangeListener(this);
        rvFilters.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFilters.setAdapter(new FilterNamesAdapter());
        // Shows the kept choice whenever the view is made, and also sets filter and strength so
        // the seek bar adjusts that choice.
        preview(keptFilter, keptStrength);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound views and removes the click listeners; a second unbind on
        // the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Uses the filter from the last preview, so the bar always adjusts whatever is on screen;
        // fromUser is ignored, so setProgress calls land here too.
        preview(filter, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    // blends between no change (strength 0) and the full filter (100)
    private static ColorMatrix getMatrix(int filter, int strength) {
        float[] blend = new float[20];
        // Interpolates each of the 20 entries of the row-major 4x5 matrix from identity: grayscale
        // at 50 gives entry 0 = 1 + (.299 - 1) * .5 = .6495 and entry 1 = .587 * .5 = .2935;
        // invert at 40 gives the red offset, entry 4, 255 * .4 = 102.
        for (int i = 0; i < blend.length; i++)
            blend[i] = FILTERS[0][i] + (FILTERS[filter][i] - FILTERS[0][i]) * strength / 100f;
        return new ColorMatrix(blend);
    }

    private void preview(int filter, int strength) {
        this.filter = filter;
        this.strength = strength;
        ivPhoto.setColorFilter(new ColorMatrixColorFilter(getMatrix(filter, strength)));
        tbFilterName.setText(filterNames[filter]);
    }

    @OnClick(R.id.tv_cancel)
    void tvCancel() {
        preview(keptFilter, keptStrength);
        llSeekBarContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_done)
    void tvDone() {
        keptFilter = filter;
        keptStrength = strength;
        llSeekBarContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.tb_close)
    void tbClose() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.tb_done)
    void tbDone() {
        // A fresh ARGB_8888 bitmap of the photo's size receives the filtered draw, leaving the
        // shared source photo unchanged.
        Bitmap filtered = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Uses the kept pair, not the one on screen, so a previewed but uncommitted filter is
        // discarded.
        paint.setColorFilter(new ColorMatrixColorFilter(getMatrix(keptFilter, keptStrength)));
        new Canvas(filtered).drawBitmap(photo, 0, 0, paint);
        onFiltered.accept(filtered);
        tbClose();
    }

    private class FilterNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            TextView tvFilter = new TextView(viewGroup.getContext());
            tvFilter.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(tvFilter) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(filterNames[position]);
            holder.itemView.setOnClickListener(v -> {
                // preview runs before setProgress so that, when the progress changes,
                // onProgressChanged re-previews with the new filter; if the bar is already at 100
                // no change event fires and this preview alone stands.
                preview(position, 100);
                sbStrength.setProgress(100);
                llSeekBarContainer.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public int getItemCount() {
            return filterNames.length;
        }
    }
}
