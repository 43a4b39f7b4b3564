/*
 * Shows one category of design images in a swipeable pager, chosen by the section index
 * MainActivity holds when the view is created. onCreateView maps that index to one of five
 * drawable arrays, sets the action bar title, builds a DesignPagerAdapter over the array and wires
 * the forward and backward buttons to step the pager one page. The pager is kept in a public
 * static field, so the button listeners reach it through the class rather than through this
 * instance. Both view creation and onDestroy set MainActivity.isFirstLaunch to true.
 */
package com.jalvorio.neckdesigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class NeckDesignFragment extends androidx.fragment.app.Fragment {

    /**
     * Found in onCreateView and used only to attach the paging click listeners.
     */
    private ImageView forward_btn, backward_btn;
    /**
     * Because this field is static and public, it outlives any single fragment and is reassigned
     * each time onCreateView runs. The button listeners read it when clicked, not when they are
     * created.
     */
    public static ViewPager pager;

    public NeckDesignFragment() {
    }

    /**
     * Returns the index n pages from the current one without any bounds check.
     * ViewPager.setCurrentItem clamps the value, so at page 0 a step of -1 gives -1 and the pager
     * stays on page 0, and on the last page a step of 1 stays put.
     */
    private int pageAt(int n) {
        return pager.getCurrentItem() + n;
    }

    private void setTitleRes(int stringId) {
        // getActivity() can be null, and the host might not be an AppCompatActivity. Either
        // failure is caught below and leaves the title unchanged.
        try {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(stringId));
            }
        } catch (Exception ex) {
            // Prints the trace and carries on, so a failed title never stops view creation.
            ex.printStackTrace();
        }
    }

    /**
     * Fifty ids, neck_1 to neck_50 in order. Array order is page order, and the array length is
     * the page count.
     */
    private int[] simpleDesigns = new int[]{R.drawable.neck_1, R.drawable.neck_2, R.drawable.neck_3, R.drawable.neck_4, R.drawable.neck_5, R.drawable.neck_6, R.drawable.neck_7, R.drawable.neck_8,
            R.drawable.neck_9, R.drawable.neck_10, R.drawable.neck_11, R.drawable.neck_12, R.drawable.neck_13, R.drawable.neck_14, R.drawable.neck_15, R.drawable.neck_16, R.drawable.neck_17, R.drawable.neck_18,
            R.drawable.neck_19, R.drawable.neck_20, R.drawable.neck_21, R.drawable.neck_22, R.drawable.neck_23, R.drawable.neck_24, R.drawable.neck_25, R.drawable.neck_26, R.drawable.neck_27, R.drawable.neck_28,
            R.drawable.neck_29, R.drawable.neck_30, R.drawable.neck_31, R.drawable.neck_32, R.drawable.neck_33, R.drawable.neck_34, R.drawable.neck_35, R.drawable.neck_36, R.drawable.neck_37, R.drawable.neck_38,
            R.drawable.neck_39, R.drawable.neck_40, R.drawable.neck_41, R.drawable.neck_42, R.drawable.neck_43, R.drawable.neck_44, R.drawable.neck_45, R.drawable.neck_46, R.drawable.neck_47, R.drawable.neck_48,
            R.drawable.neck_49, R.drawable.neck_50};

    /**
     * Fifty-two collar ids. The trailing comma in the initializer is legal Java and adds no
     * element.
     */
    private int[] collarDesigns = new int[]{R.drawable.c_neck_1, R.drawable.c_neck_2, R.drawable.c_neck_3, R.drawable.c_neck_4, R.drawable.c_neck_5, R.drawable.c_neck_6,
            R.drawable.c_neck_7, R.drawable.c_neck_8, R.drawable.c_neck_9, R.drawable.c_neck_10, R.drawable.c_neck_11, R.drawable.c_neck_12, R.drawable.c_neck_13,
            R.drawable.c_neck_14, R.drawable.c_neck_15, R.drawable.c_neck_16, R.drawable.c_neck_17, R.drawable.c_neck_18, R.drawable.c_neck_19, R.drawable.c_neck_20,
            R.drawable.c_neck_21, R.drawable.c_neck_22, R.drawable.c_neck_23, R.drawable.c_neck_24, R.drawable.c_neck_25, R.drawable.c_neck_26, R.drawable.c_neck_27,
            R.drawable.c_neck_28, R.drawable.c_neck_29, R.drawable.c_neck_30, R.drawable.c_neck_31, R.drawable.c_neck_32, R.drawable.c_neck_33, R.drawable.c_neck_34,
            R.drawable.c_neck_35, R.drawable.c_neck_36, R.drawable.c_neck_37, R.drawable.c_neck_38, R.drawable.c_neck_39, R.drawable.c_neck_40, R.drawable.c_neck_41,
            R.drawable.c_neck_42, R.drawable.c_neck_43, R.drawable.c_neck_44, R.drawable.c_neck_45, R.drawable.c_neck_46, R.drawable.c_neck_47, R.drawable.c_neck_48,
            R.drawable.c_neck_49, R.drawable.c_neck_50, R.drawable.c_neck_51, R.drawable.c_neck_52,};

    /**
     * Fifty-two embroidery ids, shown for section 2.
     */
    private int[] embroideryDesigns = new int[]{R.drawable.emb_neck_1, R.drawable.emb_neck_2, R.drawable.emb_neck_3, R.drawable.emb_neck_4, R.drawable.emb_neck_5, R.drawable.emb_neck_6,
            R.drawable.emb_neck_7, R.drawable.emb_neck_8, R.drawable.emb_neck_9, R.drawable.emb_neck_10, R.drawable.emb_neck_11, R.drawable.emb_neck_12, R.drawable.emb_neck_13,
            R.drawable.emb_neck_14, R.drawable.emb_neck_15, R.drawable.emb_neck_16, R.drawable.emb_neck_17, R.drawable.emb_neck_18, R.drawable.emb_neck_19, R.drawable.emb_neck_20,
            R.drawable.emb_neck_21, R.drawable.emb_neck_22, R.drawable.emb_neck_23, R.drawable.emb_neck_24, R.drawable.emb_neck_25, R.drawable.emb_neck_26, R.drawable.emb_neck_27,
            R.drawable.emb_neck_28, R.drawable.emb_neck_29, R.drawable.emb_neck_30, R.drawable.emb_neck_31, R.drawable.emb_neck_32, R.drawable.emb_neck_33, R.drawable.emb_neck_34,
            R.drawable.emb_neck_35, R.drawable.emb_neck_36, R.drawable.emb_neck_37, R.drawable.emb_neck_38, R.drawable.emb_neck_39, R.drawable.emb_neck_40, R.drawable.emb_neck_41,
            R.drawable.emb_neck_42, R.drawable.emb_neck_43, R.drawable.emb_neck_44, R.drawable.emb_neck_45, R.drawable.emb_neck_46, R.drawable.emb_neck_47, R.drawable.emb_neck_48,
            R.drawable.emb_neck_49, R.drawable.emb_neck_50, R.drawable.emb_neck_51, R.drawable.emb_neck_52,};

    /**
     * Thirty-five neckline ids, shown for section 3.
     */
    private int[] necklineDesigns = new int[]{R.drawable.neckline1, R.drawable.neckline2, R.drawable.neckline3, R.drawable.neckline4, R.drawable.neckline5, R.drawable.neckline6,
            R.drawable.neckline7, R.drawable.neckline8, R.drawable.neckline9, R.drawable.neckline10, R.drawable.neckline11, R.drawable.neckline12, R.drawable.neckline13,
            R.drawable.neckline14, R.drawable.neckline15, R.drawable.neckline16, R.drawable.neckline17, R.drawable.neckline18, R.drawable.neckline19, R.drawable.neckline20,
            R.drawable.neckline21, R.drawable.neckline22, R.drawable.neckline23, R.drawable.neckline24, R.drawable.neckline25, R.drawable.neckline26, R.drawable.neckline27,
            R.drawable.neckline28, R.drawable.neckline29, R.drawable.neckline30, R.drawable.neckline31, R.drawable.neckline32, R.drawable.neckline33, R.drawable.neckline34,
            R.drawable.neckline35,};

    /**
     * Thirty-one sleeve ids, shown for section 4; this is the shortest of the five arrays.
     */
    private int[] sleeveDesigns = new int[]{R.drawable.sleeves1, R.drawable.sleeves2, R.drawable.sleeves3, R.drawable.sleeves4, R.drawable.sleeves5, R.drawable.sleeves6,
            R.drawable.sleeves7, R.drawable.sleeves8, R.drawable.sleeves9, R.drawable.sleeves10, R.drawable.sleeves11, R.drawable.sleeves12, R.drawable.sleeves13,
            R.drawable.sleeves14, R.drawable.sleeves15, R.drawable.sleeves16, R.drawable.sleeves17, R.drawable.sleeves18, R.drawable.sleeves19, R.drawable.sleeves20,
            R.drawable.sleeves21, R.drawable.sleeves22, R.drawable.sleeves23, R.drawable.sleeves24, R.drawable.sleeves25, R.drawable.sleeves26, R.drawable.sleeves27,
            R.drawable.sleeves28, R.drawable.sleeves29, R.drawable.sleeves30, R.drawable.sleeves31,};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        forward_btn = rootView.findViewById(R.id.forward_btn);
        backward_btn = rootView.findViewById(R.id.backward_btn);
        pager = rootView.findViewById(R.id.viewPager);
        // Passing true makes the pager draw its pages in reverse order, last to first.
        pager.setPageTransformer(true, new DesignPageTransformer());
        DesignPagerAdapter adapter;

        // section picked in the main menu
        switch (MainActivity.selectedSection) {
            // An index outside 0 to 4 matches no case, so no adapter is set, the pager stays empty
            // and the title is left as it was.
            case 0:
                setTitleRes(R.string.simple_neck_designs);
                // The activity is passed as the context, and the adapter takes the application
                // object from it.
                adapter = new DesignPagerAdapter(getActivity(), simpleDesigns);
                pager.setAdapter(adapter);
                // Every case sets this flag to true, as onDestroy does; nothing in this class ever
                // sets it to false.
                MainActivity.isFirstLaunch = true;
                break;

            case 1:
                setTitleRes(R.string.collar_neck_designs);
                adapter = new DesignPagerAdapter(getActivity(), collarDesigns);
                pager.setAdapter(adapter);
                MainActivity.isFirstLaunch = true;
                break;

            case 2:
                setTitleRes(R.string.embroidery_designs);
                adapter = new DesignPagerAdapter(getActivity(), embroideryDesigns);
                pager.setAdapter(adapter);
                MainActivity.isFirstLaunch = true;
                break;
            case 3:
                setTitleRes(R.string.necklines);
                adapter = new DesignPagerAdapter(getActivity(), necklineDesigns);
                pager.setAdapter(adapter);
                MainActivity.isFirstLaunch = true;
                break;
            case 4:
                setTitleRes(R.string.sleeves);
                adapter = new DesignPagerAdapter(getActivity(), sleeveDesigns);
                pager.setAdapter(adapter);
                MainActivity.isFirstLaunch = true;
                break;

        }
        forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true smooth-scrolls, so the page transformer runs across the move
                // instead of the page jumping.
                pager.setCurrentItem(pageAt(1), true);
            }
        });

        backward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page; the clamp in setCurrentItem keeps page 0 from going
                // negative.
                pager.setCurrentItem(pageAt(-1), true);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Resets the shared flag to the same value that view creation sets, whatever happened
        // while the fragment was alive.
        MainActivity.isFirstLaunch = true;
        super.onDestroy();
    }

}
