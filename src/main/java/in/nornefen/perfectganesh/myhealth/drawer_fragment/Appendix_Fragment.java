/*
 * Builds an A4 annexure PDF on external storage when the fragment's button is tapped, then moves
 * on to the report screen. The click handler shows a please-wait dialog and runs the whole build
 * on the UI thread. The build lays out a two-column table of string resources and loads a header
 * image from assets into the shared img3 field. It registers a page event that adds that image at
 * the top of every page, and also writes the output path to a static field in CommonUtil. The
 * dialog still showing after the file is written is what lets navigation go ahead.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import in.nornefen.perfectganesh.myhealth.AnnextureReportActivity;
import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Date;

public class Appendix_Fragment extends Fragment {

	Button generate_PDF;
	Font myfont;
	/**
	 * Header image for the current report, filled in before document.open() because HeaderFooter
	 * reads it as soon as the first page starts.
	 */
	Image img3;
	
	private ProgressDialog progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_appendix, container,
				false);

		generate_PDF = (Button) rootView
				.findViewById(R.id.btn_generate_appendix_report);
		generate_PDF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (progress == null)
					progress = new ProgressDialog(Appendix_Fragment.this
							.getActivity());

				// show() builds and displays a new indeterminate dialog, and this field then
				// points at it; the build checks whether it is still showing before it navigates.
				progress = ProgressDialog.show(Appendix_Fragment.this
						.getActivity(), "", Appendix_Fragment.this
						.getActivity().getApplicationContext().getResources()
						.getString(R.string.please_wait), true);

				Generate_Apendix_Reort();
			}
		});

		return rootView;
	}

	private void Generate_Apendix_Reort() {
		myfont = new Font(Font.FontFamily.TIMES_ROMAN, 12);

		// The name joins user id, user name and the current Date text through CommonUtil.fileName.
		// Date.toString carries seconds, so taps made in different seconds give different names.
		final String IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT = Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/Annexture_"
				+ CommonUtil.fileName(CommonUtil.currUser.getUser_id()
				+ "_"
				+ CommonUtil.currUser.getUser_name()
				+ "_" + new Date().toString()) + ".pdf";

		CommonUtil.IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT = IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT;

		// These are relative weights, so equal values split the total width in half: on A4 (595
		// points wide) each column gets 297.5 points.
		float[] size_annexture = { 80, 80 };

		try {
			// With two columns, cells fill left to right and wrap every second cell, so they must
			// be added in pairs: the grey header pair, then four white rows.
			PdfPTable Annexure_tbl = new PdfPTable(2);
			Annexure_tbl.setWidths(size_annexture);
			Annexure_tbl.setTotalWidth(PageSize.A4.getWidth());
			PdfPCell cell_1 = new PdfPCell(new Phrase(getResources().getString(
					R.string.appendix_header2), myfont));
			cell_1.setBackgroundColor(BaseColor.LIGHT_GRAY);
			Annexure_tbl.addCell(cell_1);
			PdfPCell cell_11 = new PdfPCell(new Phrase(getResources()
					.getString(R.string.appendix_header3), myfont));
			cell_11.setBackgroundColor(BaseColor.LIGHT_GRAY);
			Annexure_tbl.addCell(cell_11);

			PdfPCell cell_2 = new PdfPCell(new Phrase(getResources().getString(
					R.string.appendix_row1_column2), myfont));
			cell_2.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_2);
			PdfPCell cell_21 = new PdfPCell(new Phrase(getResources()
					.getString(R.string.appendix_row1_column3), myfont));
			cell_21.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_21);

			/* Second row */

			PdfPCell cell_3 = new PdfPCell(new Phrase(getResources().getString(
					R.string.appendix_row2_column2), myfont));
			cell_3.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_3);
			PdfPCell cell_31 = new PdfPCell(new Phrase(getResources()
					.getString(R.string.appendix_row2_column3), myfont));
			cell_31.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_31);

			/* Third row */

			PdfPCell cell_4 = new PdfPCell(new Phrase(getResources().getString(
					R.string.appendix_row3_column2), myfont));
			cell_4.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_4);
			PdfPCell cell_41 = new PdfPCell(new Phrase(getResources()
					.getString(R.string.appendix_row3_column3), myfont));
			cell_41.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_41);

			/* Fourth row */

			PdfPCell cell_5 = new PdfPCell(new Phrase(getResources().getString(
					R.string.appendix_row4_column2), myfont));
			cell_5.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_5);
			PdfPCell cell_51 = new PdfPCell(new Phrase(getResources()
					.getString(R.string.appendix_row4_column3), myfont));
			cell_51.setBackgroundColor(BaseColor.WHITE);
			Annexure_tbl.addCell(cell_51);

			// Creating the writer opens the output file; the table built above is only rendered
			// when it is added to the open document.
			Document document = new Document(PageSize.A4);
			PdfWriter writer = PdfWriter.getInstance(document,
					new FileOutputStream(
							IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT));

			AssetManager assetManager = getActivity().getAssets();

			// Decoding to a Bitmap and re-encoding as PNG bytes gives iText's Image.getInstance
			// the raw image data it takes.
			Bitmap bmp = BitmapFactory.decodeStream(assetManager
					.open("header_pdf.png"));
			ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */,
					stream2);
			img3 = Image.getInstance(stream2.toByteArray());
			img3.setTransparency(new int[] { 0, 16 });

			// Must be registered before document.open(), because opening starts the first page and
			// fires onStartPage.
			HeaderFooter event = new HeaderFooter();
			writer.setPageEvent(event);

			document.open();

			Paragraph p = new Paragraph("ANNEXTURE REPORT", new Font(Font.FontFamily.TIMES_ROMAN, 25));
			p.setAlignment(Element.ALIGN_CENTER);
			document.add(p);
			document.add(new Paragraph("    "));
			document.add(Annexure_tbl);
			// close() completes the PDF and closes the file stream, so the file is whole before
			// the report screen is started.
			document.close();
			// The host activity is finished before the report activity starts, so going back does
			// not return to this page.
			if (progress != null && progress.isShowing()) {
				progress.dismiss();
				getActivity().finish();

				Intent intent = new Intent(getActivity(),
						AnnextureReportActivity.class);
				startActivity(intent);

			}

		} catch (Exception e) {
			e.printStackTrace();
			progress.dismiss();	// no report: the appendix page is back for another try
		}

	}

	/**
	 * An inner class so it can read img3. Each new page gets the header image and a blank spacer
	 * paragraph before any content; if that fails, the error is printed and the page goes on
	 * without a header.
	 */
	class HeaderFooter extends PdfPageEventHelper {

		@Override
		public void onStartPage(PdfWriter writer, Document document) {
			try {
				document.add(img3);
				document.add(new Paragraph("    "));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
