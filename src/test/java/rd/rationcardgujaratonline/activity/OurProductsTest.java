/*
 * Robolectric test that reaches OurProducts through the terms screen's menu. It checks that row i
 * shows product_names[i] and that a click on row i starts ACTION_VIEW for product_play_urls[i].
 */
package rd.rationcardgujaratonline.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rd.rationcardgujaratonline.R;

@RunWith(RobolectricTestRunner.class)
public class OurProductsTest {

    @Test
    public void termsMenuOpensTheListAndATapOpensThatProduct() {
        TermsAndConditions terms = Robolectric.buildActivity(TermsAndConditions.class).setup().get();
        shadowOf(terms).clickMenuItem(R.id.ourprods);
        // Opening the product list from the terms screen also finishes that screen.
        assertTrue(terms.isFinishing());
        // Builds the list screen from the exact intent the terms screen started.
        OurProducts activity = Robolectric.buildActivity(OurProducts.class, shadowOf(terms).getNextStartedActivity()).setup().get();
        assertEquals("Our Products", activity.getTitle());

        String[] names = activity.getResources().getStringArray(R.array.product_names);
        String[] playUrls = activity.getResources().getStringArray(R.array.product_play_urls);
        // OurProducts sets the ListView itself as its content, so the list is the only child of
        // android.R.id.content.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
            // Each click starts exactly one activity, so getNextStartedActivity returns the intent
            // for row i.
            shadowOf(list).performItemClick(i);
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(playUrls[i], open.getDataString());
        }
    }
}
