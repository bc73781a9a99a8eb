/*
 * Supplies ViewPager pages that describe features. Each page is inflated on demand, added to the
 * container, and removed again when the pager drops it.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.feature.FeatureObj;

import java.util.ArrayList;

/**
 * One page per FeatureObj: its image (a drawable named by imgName), title and description.
 */
public class FeatureAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<FeatureObj> features;

    public FeatureAdapter(Context context, ArrayList<FeatureObj> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public int getCount() {
        // A missing or unreadable new_feature.json gives a null list.
        return features != null ? features.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FeatureObj feature = features.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_feature, container, false);
        ((TextView) page.findViewById(R.id.tv_feature_title)).setText(feature.getTitle());
        ((TextView) page.findViewById(R.id.tv_feature_description)).setText(feature.getDescription());
        // getIdentifier returns 0 when no drawable has that name, and a null name takes the same 0
        // path.
        int imageId = feature.getImgName() != null
                ? context.getResources().getIdentifier(feature.getImgName(), "drawable", context.getPackageName()) : 0;
        ImageView image = page.findViewById(R.id.img_feature);
        if (imageId != 0) {
            image.setImageResource(imageId);
        } else {
            // GONE rather than an empty image, so the image takes up no space on the page.
            image.setVisibility(View.GONE);
        }
        // PagerAdapter expects instantiateItem to add the page to the container itself;
        // destroyItem undoes this.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * True when there were features to show, so that having seen them is worth remembering.
     */
    public boolean shouldSavePreference() {
        // Returns false for zero pages, a null list included, through getCount.
        return getCount() > 0;
    }
}
