/*
 * Exit screen showing a grid of the promoted apps in AppManager.apps, with rate, confirm-exit and
 * return-to-start buttons. The back key is swallowed. The adapter reads the shared static list
 * directly, so the grid's size and items reflect whatever the last server reply stored there.
 */
package dorvonia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.valvolix.old.my.look.face.app.R;

public class OldMen_FaceApp_Palladium_ExitActivity extends Activity {

    private GridView gridView;

    @Override
    public void onBackPressed() {
        // do nothing
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldmen_faceapp_palladium_helper_activity_exit);
        gridView = (GridView) findViewById(R.id.grid_view);
        ExitGridAdapter exitGridAdapter = new ExitGridAdapter(this);
        gridView.setAdapter(exitGridAdapter);
        findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.btn_yes).setOnClickListener(new ExitConfirmClickListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new GoToStartClickListener(this));
    }
    /**
     * Adapter over AppManager.apps that inflates a new cell on each getView call, sets its title,
     * tags it with the app's package name and loads its image through Picasso.
     */
    public class ExitGridAdapter extends BaseAdapter{

        private Context context;

        public ExitGridAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount() {
            return AppManager.apps.size();
        }

        /**
         * getItem and getItemId return fixed values; each cell carries its app's package name in
         * its view tag instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            LayoutInflater mInflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The position indexes the same static list that getCount sized.
            final AppItem app = AppManager.apps.get(position);
            View grid;
            grid = new View(context);
            grid = mInflater.inflate(R.layout.oldmen_faceapp_palladium_helper_adaper_gridview, null);

            TextView txt_title = (TextView) grid.findViewById(R.id.txt_title);
            ImageView iv = (ImageView) grid.findViewById(R.id.iv);
            grid.setTag(app.getPackageName());
            grid.setOnClickListener(new GridItemClickListener(this));
            txt_title.setText(app.getTitle());
            Picasso.with(context).load(app.getImagePath()).into(iv);

            return grid;
        }


    }

}
