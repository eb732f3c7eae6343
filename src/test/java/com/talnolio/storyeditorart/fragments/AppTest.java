/*
 * Drives the app under Robolectric: each test gets a freshly launched MainActivity built from the
 * intent that LaunchScreenActivity started. Tests check the templates page against ContractsUtil,
 * the restart taken when the page is restored without its activity, and the filter screen's keep,
 * cancel and close paths through taps on real views. click idles the main looper after each tap so
 * fragment transactions and layout run before the next assertion.
 */
package com.talnolio.storyeditorart.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnolio.storyeditorart.LaunchScreenActivity;
import com.talnolio.storyeditorart.MainActivity;
import com.talnolio.storyeditorart.R;
import com.talnolio.storyeditorart.utils.ContractsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    private final LaunchScreenActivity launch = Robolectric.setupActivity(LaunchScreenActivity.class);
    /**
     * JUnit makes a new instance per test, so these fields give every test its own launch and main
     * screen.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();

    @Test
    public void launcherOpensMainScreenWithTemplatesPage() {
        assertTrue(launch.isFinishing());
        TemplatesFrag page = (TemplatesFrag) main.getSupportFragmentManager().getFragments().get(0);
        assertSame(main.findViewById(R.id.vp_main), page.getView().getParent());
    }

    @Test
    public void templatesPageShowsEachCategoryInOrder() {
        ViewPager vpMain = main.findViewById(R.id.vp_main);
        vpMain.setAdapter(vpMain.getAdapter()); // remakes the page's view
        RecyclerView rvTemplates = main.findViewById(R.id.rv_templates);
        RecyclerView.Adapter adapter = rvTemplates.getAdapter();
        // One row per entry in ContractsUtil.templateCategories, in the map's insertion order.
        assertEquals(18, adapter.getItemCount());
        int position = 0;
        for (Map.Entry<String, String> category : ContractsUtil.templateCategories.entrySet()) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rvTemplates, 0);
            adapter.bindViewHolder(holder, position++);
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            // Resource name rule: spaces become underscores, so Mothers Day looks up
            // str_Mothers_Day.
            String title = "str_" + category.getKey().replace(' ', '_');
            assertEquals(main.getString(main.getResources().getIdentifier(title, "string", main.getPackageName())), tvTitle.getText());
            assertEquals(Color.parseColor(category.getValue()), ((ColorDrawable) tvTitle.getBackground()).getColor());
            // Expects two templates in each category.
            assertEquals(2, ((RecyclerView) holder.itemView.findViewById(R.id.item_recycler_view)).getAdapter().getItemCount());
        }
    }

    @Test
    public void templatesPageWithoutItsActivityRestartsFromLaunchScreen() {
        // recreation restores the page without getInstance
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchScreenActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TOP is checked as a bit, since other flags may also be set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void keptFilterIsHandedBackToTheTemplate() {
        click(template());
        click(filter(1));
        // Tapping a name previews it at full strength and opens the seek bar.
        assertEquals("Grayscale", filterName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.seekbar_container).getVisibility());
        click(R.id.tv_cancel);
        assertEquals("Original", filterName());
        assertEquals(View.GONE, main.findViewById(R.id.seekbar_container).getVisibility());
        click(filter(1));
        click(R.id.tv_done);
        // Only after tb_done is the kept grayscale drawn into a new bitmap and handed to the
        // adapter.
        click(R.id.tb_done);
        assertNull(main.findViewById(R.id.iv_photo));
        int pixel = shown(template()).getPixel(32, 32);
        // Full-strength grayscale gives all three colour rows the same weights, so every channel
        // of a pixel ends up equal.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
    }

    @Test
    public void closeLeavesTheTemplateUnchangedAndUnbindsOnce() {
        Bitmap before = shown(template());
        click(template());
        click(filter(3));
        click(R.id.tv_done);
        FiltersFrag filtersFrag = (FiltersFrag) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View tbClose = main.findViewById(R.id.tb_close);
        click(tbClose);
        assertNull(main.findViewById(R.id.iv_photo));
        // assertSame holds because close pops without invoking the callback, so the map and row
        // keep the original bitmap object.
        assertSame(before, shown(template()));
        // These three checks show the unbinder ran in onDestroyView: views nulled, listeners
        // removed, and a second unbind throws.
        assertNull(filtersFrag.ivPhoto);
        assertFalse(tbClose.hasOnClickListeners());
        assertThrows(IllegalStateException.class, filtersFrag::onDestroyView);
    }

    private void click(View view) {
        view.performClick();
        // One second of idling flushes the fragment transaction commits and any posted layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int id) {
        click(main.findViewById(id));
    }

    private View template() {
        // Child 0 of the first item_recycler_view found in the view tree.
        return ((RecyclerView) main.findViewById(R.id.item_recycler_view)).getChildAt(0);
    }

    private View filter(int position) {
        return ((RecyclerView) main.findViewById(R.id.rv_menu_filters)).getChildAt(position);
    }

    private CharSequence filterName() {
        return ((TextView) main.findViewById(R.id.tb_filter)).getText();
    }

    private static Bitmap shown(View template) {
        return ((BitmapDrawable) ((ImageView) template).getDrawable()).getBitmap();
    }
}
