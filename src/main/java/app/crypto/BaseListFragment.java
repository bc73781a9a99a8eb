/*
 * Base fragment for the station and alarm lists. It inflates the shared list layout, looks up the
 * recycler view and the empty-state views, and gives the recycler view a vertical layout and a
 * divider. Subclasses set itemSpacing and itemInset before calling super.onCreateView, because the
 * divider reads them once when it is built, and fill in the texts afterwards.
 */
package app.crypto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;

public class BaseListFragment extends Fragment {


    /**
     * Holds a key name, not a value; SavedStationFragment uses it as a key in its arguments.
     */
    public String fragmentType = "FRAGMENT_TYPE";
    RecyclerView recyclerView;
    TextView description;
    RelativeLayout noItemLayout;
    protected TextView noItemMainText;
    protected TextView noItemSubText;
    protected StationListFragment.ItemListener itemListener = null;
    protected int itemSpacing = 0;
    protected int itemInset = 0;
    /**
     * Stays false when the fragment has no arguments.
     */
    protected boolean showAdMob = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        description = v.findViewById(R.id.tv_description);
        noItemLayout = v.findViewById(R.id.no_item_layout);
        noItemMainText = v.findViewById(R.id.tv_no_item_main_text);
        noItemSubText = v.findViewById(R.id.tv_no_item_secondary_text);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The spacing and inset are read here once; changing the fields later does not affect the
        // divider.
        DividerDecoration dividerItemDecoration = new DividerDecoration(recyclerView.getContext(), R.drawable.devider, itemSpacing, itemInset);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showAdMob = getArguments().getBoolean("IS_SHOW_ADMOB");
        }
    }

    // The description is shown only while the empty-list placeholder is hidden
    protected void setNoItemVisibility(int visibility) {
        if (noItemLayout != null && description != null) {
            noItemLayout.setVisibility(visibility);
            // Reads back the placeholder's visibility, so any value other than VISIBLE, such as
            // GONE or INVISIBLE, shows the description.
            description.setVisibility(noItemLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
