/*
 * Main screen with a slide-out menu. The drawer list is filled from the nav_drawer_items string
 * array, and tapping an entry passes its position to displayView, which swaps the matching
 * fragment into frame_container. Positions 0 to 5 map to fragments. Any other position opens
 * SubUserProfile as a separate activity after clearing CommonUtil.isFromAdd. The first fragment is
 * shown as soon as the activity is created.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.nornefen.perfectganesh.myhealth.drawer_fragment.Appendix_Fragment;
import in.nornefen.perfectganesh.myhealth.drawer_fragment.BloodInfoFragment;
import in.nornefen.perfectganesh.myhealth.drawer_fragment.DeleteAllUserFragment;
import in.nornefen.perfectganesh.myhealth.drawer_fragment.ForgotPasswordFragment;
import in.nornefen.perfectganesh.myhealth.drawer_fragment.History_Fragment;
import in.nornefen.perfectganesh.myhealth.drawer_fragment.Invoice_Fragment;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

public class NavigationDrawerActivity extends Activity {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_activity_main);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, R.id.title, getResources()
						.getStringArray(R.array.nav_drawer_items)));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				displayView(position);
			}
		});

		// Fills the frame with the first entry's fragment at start, so the container is never
		// empty.
		displayView(0);
	}

	/**
	 * Maps a drawer position to its screen, so the case order must match the entry order in
	 * nav_drawer_items. Position 6, for example, falls to default and opens SubUserProfile.
	 */
	private void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 0:
			fragment = new BloodInfoFragment();
			break;
		case 1:
			fragment = new History_Fragment();
			break;
		case 2:
			fragment = new Appendix_Fragment();
			break;
		case 3:
			fragment = new Invoice_Fragment();
			break;
		case 4:
			fragment = new ForgotPasswordFragment();
			break;
		case 5:
			fragment = new DeleteAllUserFragment();
			break;
		default:
			// This path returns early, so the drawer is left open behind the new activity.
			CommonUtil.isFromAdd = false;
			startActivity(new Intent(NavigationDrawerActivity.this,
					SubUserProfile.class));
			return;
		}
		// replace drops whatever fragment the container held, so only one drawer screen shows at a
		// time. The transaction is not added to the back stack, so Back leaves the activity rather
		// than stepping through fragments.
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
		mDrawerLayout.closeDrawer(mDrawerList);
	}
}
