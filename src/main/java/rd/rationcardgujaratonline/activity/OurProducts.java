/*
 * Builds a product list from two parallel string arrays. Each index i pairs product_names[i] with
 * product_play_urls[i] in a MyAds object, and the ListView shows the names. A tap at position i
 * opens the URL held by products.get(i) with ACTION_VIEW.
 */
package rd.rationcardgujaratonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import rd.rationcardgujaratonline.R;
import rd.rationcardgujaratonline.model.MyAds;

/**
 * Lists the products from arrays.xml by name; a tap opens the product's Play URL.
 */
public class OurProducts extends AppCompatActivity {

    ArrayList<MyAds> products = new ArrayList<MyAds>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Our Products");
        String[] names = getResources().getStringArray(R.array.product_names);
        String[] playUrls = getResources().getStringArray(R.array.product_play_urls);
        // Assumes product_play_urls has at least as many entries as product_names; with three
        // names, indexes 0 to 2 are read from both arrays.
        for (int i = 0; i < names.length; i++) {
            MyAds ad = new MyAds();
            ad.setAppName(names[i]);
            ad.setAppPlayUrl(playUrls[i]);
            products.add(ad);
        }
        // The list is made in code and becomes the whole content view, with no layout resource.
        ListView list = new ListView(OurProducts.this);
        // The adapter holds the names array itself, so a list position and a products index always
        // line up, which the click handler relies on.
        list.setAdapter(new ArrayAdapter<String>(OurProducts.this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(products.get(position).getAppPlayUrl())));
            }
        });
        setContentView(list);
    }
}
