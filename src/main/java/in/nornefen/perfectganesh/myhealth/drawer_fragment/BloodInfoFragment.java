/*
 * Shows the signed-in user's stored blood report on one screen, reading every value from the
 * shared CommonUtil.currUser object, which must be set before this fragment is created. Most
 * report fields are copied to their text views as they are. Blood group, thyroid medication and
 * iodine are stored as numeric codes and are turned into labels first. The back button opens the
 * host activity's navigation drawer instead of leaving the fragment.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

public class BloodInfoFragment extends Fragment {

	/**
	 * Iodine label built in onCreateView; a code outside 0 to 3 leaves it at its earlier value, or
	 * null on a fresh instance.
	 */
	public String idodine_string;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_bloodinfo,
				container, false);
		TextView date, tsh, ft4, ft3, atg, tpo, iron, calcium, iodine, vitaminB12, vitaminD, bloodgroup, thyroidMed;
		Button back;

		date = (TextView) rootView.findViewById(R.id.date_bloodinfo);
		tsh = (TextView) rootView.findViewById(R.id.txtTshvalue);
		ft4 = (TextView) rootView.findViewById(R.id.txtFT4Value);
		ft3 = (TextView) rootView.findViewById(R.id.txtFT3Value);
		atg = (TextView) rootView.findViewById(R.id.txtATGValue);
		tpo = (TextView) rootView.findViewById(R.id.txtTPOValue);
		iron = (TextView) rootView.findViewById(R.id.txtIronValue);
		calcium = (TextView) rootView.findViewById(R.id.txtCalciumValue);
		iodine = (TextView) rootView.findViewById(R.id.txtIodineValue);
		vitaminB12 = (TextView) rootView.findViewById(R.id.txtVitaminB12Value);
		vitaminD = (TextView) rootView.findViewById(R.id.txtVitaminDValue);
		bloodgroup = (TextView) rootView.findViewById(R.id.txtBGValue);
		thyroidMed = (TextView) rootView.findViewById(R.id.txtTHYMEDValue);
		back = (Button) rootView.findViewById(R.id.bloodinfo_report_back);

		date.setText(CommonUtil.currUser.getCreation_date());
		tsh.setText(CommonUtil.currUser.getReportip1());
		ft4.setText(CommonUtil.currUser.getReportip2());
		ft3.setText(CommonUtil.currUser.getReportip3());
		atg.setText(CommonUtil.currUser.getReportip4());
		tpo.setText(CommonUtil.currUser.getReportip5());
		iron.setText(CommonUtil.currUser.getReportip6());
		calcium.setText(CommonUtil.currUser.getReportip7());

		String bloodgrp = null;
		// Blood group codes "0" to "7" map to the CommonUtil labels, e.g. "2" gives
		// CommonUtil.Bplus; any other code leaves bloodgrp null and the field shows empty.
		if (CommonUtil.currUser.getBloodgroup().equals("0"))
			bloodgrp = CommonUtil.Aplus;
		else if (CommonUtil.currUser.getBloodgroup().equals("1"))
			bloodgrp = CommonUtil.Aminus;
		else if (CommonUtil.currUser.getBloodgroup().equals("2"))
			bloodgrp = CommonUtil.Bplus;
		else if (CommonUtil.currUser.getBloodgroup().equals("3"))
			bloodgrp = CommonUtil.Bminus;
		else if (CommonUtil.currUser.getBloodgroup().equals("4"))
			bloodgrp = CommonUtil.Oplus;
		else if (CommonUtil.currUser.getBloodgroup().equals("5"))
			bloodgrp = CommonUtil.Ominus;
		else if (CommonUtil.currUser.getBloodgroup().equals("6"))
			bloodgrp = CommonUtil.ABplus;
		else if (CommonUtil.currUser.getBloodgroup().equals("7"))
			bloodgrp = CommonUtil.ABminus;

		bloodgroup.setText(bloodgrp);

		String thyroid_med = null;
		// Code "0" shows C_NO and "1" shows C_YES, each after a leading newline; other codes leave
		// the field empty.
		if (CommonUtil.currUser.getReportip13().equals("0"))
			thyroid_med = "\n" + CommonUtil.C_NO;
		else if (CommonUtil.currUser.getReportip13().equals("1"))
			thyroid_med = "\n" + CommonUtil.C_YES;

		thyroidMed.setText(thyroid_med);

		// Report field 10 must hold an integer string, otherwise parseInt throws and the screen is
		// not built.
		Integer iodinevalue = Integer.parseInt(CommonUtil.currUser
				.getReportip10());
		// Codes run upward, e.g. 1 gives "LOW" and 3 gives "NORMAL".
		if (iodinevalue == 0)
			idodine_string = "VERY LOW";
		else if (iodinevalue == 1)
			idodine_string = "LOW";
		else if (iodinevalue == 2)
			idodine_string = "MEDIUM";
		else if (iodinevalue == 3)
			idodine_string = "NORMAL";

		iodine.setText(idodine_string);
		// Vitamin B12 and D come from report fields 8 and 9 and are shown without conversion.
		vitaminB12.setText(CommonUtil.currUser.getReportip8());
		vitaminD.setText(CommonUtil.currUser.getReportip9());

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The host activity must contain R.id.drawer_layout, else drawer is null when the
				// button is pressed.
				DrawerLayout drawer = (DrawerLayout) getActivity()
						.findViewById(R.id.drawer_layout);
				drawer.openDrawer(Gravity.LEFT);
			}
		});

		return rootView;
	}
}
