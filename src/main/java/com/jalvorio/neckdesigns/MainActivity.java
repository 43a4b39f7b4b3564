/*
 * Hosts the app's main screen: a toolbar, a navigation drawer whose list is a RecyclerView fed by
 * NeckMenuAdapter, a fragment container and a banner ad. onCreate wires these in order: toolbar,
 * then drawer, then the first HomeFragment, then ads. Drawer taps come back through onItemClick
 * and launch the share, store or about actions. The nested HomeFragment shows five category tiles.
 * A tap stores a section index in the static selectedSection and swaps in NeckDesignFragment on
 * the back stack, which onBackPressed later pops.
 */
package com.jalvorio.neckdesigns;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity
        implements ItemClickListener {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    DrawerLayout drawerLayout;

    ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;

    /**
     * menuTitles and menuIcons are parallel arrays: entry i of one pairs with entry i of the
     * other, so both must keep the same length and order.
     */
    public String[] menuTitles = {"More Apps", "Share", "About Us", "Rate Us"};
    public int[] menuIcons = {R.drawable.ic_more, R.drawable.ic_share, R.drawable.ic_info, R.drawable.ic_star_rate};

    /**
     * Static and shared across instances. HomeFragment's click listener writes 0 to 4 here just
     * before NeckDesignFragment replaces it, and the value stays until the next tap.
     */
    public static int selectedSection = 0;

    public static boolean isFirstLaunch = true;
    /**
     * Kept in step by the drawer toggle's open and close callbacks.
     */
    boolean drawerOpen = false;

    /**
     * Loads the banner in the layout's adView; the listener makes the view visible once a load
     * result arrives.
     */
    private void setupAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("54E93C8FA136E1E8C257E5CFA3954540")
                .build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Positions are compared with Menu.FIRST, which is 1. Position 1 opens the store search, 2
     * shares, 3 opens AboutActivity, 4 opens the rating page and 5 the other app's page. Any other
     * position, 0 included, only closes the drawer, and every branch closes it first.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            default:
                drawerLayout.closeDrawer(recyclerView);
                break;
            case Menu.FIRST:
                drawerLayout.closeDrawer(recyclerView);
                openMoreApps();
                break;
            case Menu.FIRST + 1:
                drawerLayout.closeDrawer(recyclerView);
                shareApp();
                break;
            case Menu.FIRST + 2:
                drawerLayout.closeDrawer(recyclerView);
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case Menu.FIRST + 3:
                drawerLayout.closeDrawer(recyclerView);
                rateApp();
                break;
            case Menu.FIRST + 4:
                drawerLayout.closeDrawer(recyclerView);
                openSisterApp();
                break;
        }
    }

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
    }

    public void setupRecyclerView() {
        recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new NeckMenuAdapter(menuTitles, menuIcons, this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        drawerLayout = findViewById(R.id.DrawerLayout);
        // Must run after setupToolbar, because the toggle takes the toolbar field and would
        // otherwise get null. The toggle draws the drawer icon on the toolbar. Its overrides also
        // record drawerOpen and ask for the options menu to be rebuilt.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerOpen = true;
                MainActivity.this.supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerOpen = false;
                MainActivity.this.supportInvalidateOptionsMenu();
            }
        };
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    public void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg));
            // The empty catch means a failure to start the chooser is ignored rather than
            // crashing.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
        }
    }

    public void openMoreApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Jalvorio+Apps"));
            // startActivity throws ActivityNotFoundException when no app handles the market
            // scheme; the empty catch swallows it, so the tap does nothing. rateApp and
            // openSisterApp follow the same pattern.
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer. Otherwise it pops one fragment transaction, returning
        // from the design list to the home tiles. Only with an empty back stack does it fall
        // through to the default, which finishes the activity.
        if (!drawerLayout.isDrawerOpen(recyclerView)) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else
                super.onBackPressed();

        } else drawerLayout.closeDrawer(recyclerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding keeps the toggle's icon in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();
        setupRecyclerView();
        // On recreation the fragment manager restores the existing fragments itself, so adding
        // HomeFragment again would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new HomeFragment())
                    .commit();
        }
        setupAds();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Repeating syncState here, after any saved drawer state has been restored, keeps the icon
        // matching the drawer's actual state.
        drawerToggle.syncState();
    }

    public void rateApp() {
        try {
            Intent rateIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.jalvorio.neckdesigns"));
            startActivity(rateIntent);
        } catch (Exception e) {
        }
    }

    public void openSisterApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvorio.handartillusion"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Must be a public static nested class so the fragment manager can recreate it through its
     * no-argument constructor.
     */
    public static class HomeFragment extends androidx.fragment.app.Fragment {

        RelativeLayout neckLayout, collarLayout, embroideryLayout, necklineLayout, sleevesLayout;

        /**
         * The catch covers a failed cast and getActivity() returning null while detached; the
         * failure is only logged.
         */
        private void setActionBarTitle() {
            try {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_home_update, container, false);

            // Runs on every view creation, so the title is reset when back navigation pops the
            // design screen and this view is rebuilt.
            setActionBarTitle();

            neckLayout = root.findViewById(R.id.neckView);
            collarLayout = root.findViewById(R.id.collarView);
            embroideryLayout = root.findViewById(R.id.embdView);
            necklineLayout = root.findViewById(R.id.necklineView);
            sleevesLayout = root.findViewById(R.id.sleevesView);

            setHasOptionsMenu(false);

            // clickListener is a field initializer, so it already exists when onCreateView runs,
            // and all five tiles share it.
            neckLayout.setOnClickListener(clickListener);
            collarLayout.setOnClickListener(clickListener);
            embroideryLayout.setOnClickListener(clickListener);
            necklineLayout.setOnClickListener(clickListener);
            sleevesLayout.setOnClickListener(clickListener);

            return root;
        }

        /**
         * Maps the tapped tile's id to a section index: neck 0, collar 1, embroidery 2, neckline
         * 3, sleeves 4. An unmatched id keeps the previous index. The replace is added to the back
         * stack, which is what onBackPressed pops to return here.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

                switch (v.getId()) {

                    case R.id.neckView:
                        selectedSection = 0;
                        break;
                    case R.id.collarView:
                        selectedSection = 1;
                        break;
                    case R.id.embdView:
                        selectedSection = 2;
                        break;
                    case R.id.necklineView:
                        selectedSection = 3;
                        break;
                    case R.id.sleevesView:
                        selectedSection = 4;
                        break;
                }

                transaction.replace(R.id.container, new NeckDesignFragment(), "Designs")
                        .addToBackStack(null)
                        .commit();
            }
        };
    }
}
