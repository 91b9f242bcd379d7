/*
 * Writes an invoice PDF to external storage for the user in CommonUtil.currUser, given an invoice
 * date string and an integer amount. CreatePDF fills two iText tables held in fields: a one-row
 * name and date strip, and a details table with a header, one item and a total row. It then loads
 * the header image into img3, registers the HeaderFooter page event, opens the document and adds
 * the title and tables. The page event reads img3 from the outer instance, so img3 is set before
 * the document opens.
 */
package in.nornefen.perfectganesh.myhealth.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Date;

public class InvoiceReport {
	
	/**
	 * Shared with HeaderFooter, which adds it to each new page; set during CreatePDF before the
	 * document opens.
	 */
	Image img3;
	 Context InvoiceContext;
	
	public InvoiceReport(Context context)
	{
	this.InvoiceContext=context;
	}
	
	Font myfont;
	PdfPTable invoice;
	PdfPTable invoiceTable;
	/**
	 * date_inv is printed exactly as passed, with no parsing, and amount fills both the item and
	 * total cells. File-not-found and document errors are caught and printed, so the method can
	 * return normally without a finished file.
	 */
	public void CreatePDF(String date_inv,int amount) throws MalformedURLException, IOException, DocumentException
	{
		try
        {	       
        	myfont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F);
        	 // Root of external storage plus a name built from the user id, user name and current
        	 // Date.toString() through CommonUtil.fileName; CommonUtil.currUser must be set before
        	 // this call.
        	 String path = Environment.getExternalStorageDirectory().getAbsolutePath()
        			 	+ "/" + "InvoiceReport_"+CommonUtil.fileName(CommonUtil.currUser.getUser_id()+"_"+CommonUtil.currUser.getUser_name()+"_"+new Date().toString())
                         + ".pdf";
        	 // Stored before writing starts, so the field is set even if a later step fails.
        	 CommonUtil.PATH_FOR_INVOICE = path;
        	 	 
            
             
            invoice = new PdfPTable(4);
            
	        // Four equal relative widths give each column a quarter, and the four cells below make
	        // exactly one row.
	        invoice.setWidths(new float[]{40f,40f, 40f, 40f});


	        invoice.setTotalWidth(PageSize.A4.getWidth());
	             
	        PdfPCell i1 = new PdfPCell(new Phrase("NAME :",myfont));
	        i1.setBackgroundColor(BaseColor.WHITE);
	        invoice.addCell(i1);
	             
	        PdfPCell i11 = new PdfPCell(new Phrase(CommonUtil.currUser.getUser_name(),myfont));
	        i11.setBackgroundColor(BaseColor.WHITE);
	        invoice.addCell(i11);
	             
	        PdfPCell i12 = new PdfPCell(new Phrase("DATE :",myfont));
	        i12.setBackgroundColor(BaseColor.WHITE);
	        invoice.addCell(i12);
	             
	        PdfPCell i13 = new PdfPCell(new Phrase(date_inv,myfont));
	        i13.setBackgroundColor(BaseColor.WHITE);
	        invoice.addCell(i13);
	             
	             
	        invoiceTable = new PdfPTable(2);
	        // 70:30 relative widths; the six cells below form three rows: header, item and total.
	        invoiceTable.setWidths(new float[]{70f,30f});
	        invoiceTable.setTotalWidth(PageSize.A4.getWidth());
	        
	        //****************** Invoice Table Header Details*****************************************
	        
	        PdfPCell t1 = new PdfPCell(new Phrase("DETAILS",myfont));
	        t1.setBackgroundColor(BaseColor.WHITE);
	        invoiceTable.addCell(t1);
	             
	        PdfPCell t2 = new PdfPCell(new Phrase("AMOUNT",myfont));
	        t2.setBackgroundColor(BaseColor.WHITE);
	        invoiceTable.addCell(t2);
	             
	        PdfPCell t3 = new PdfPCell(new Phrase("MYHEALTH SUGGESTED CURE",myfont));
	        t3.setBackgroundColor(BaseColor.WHITE);
	        // 72 points is one inch in PDF units; the item row is held at that height with its
	        // text vertically centred.
	        t3.setFixedHeight(72f);
			t3.setVerticalAlignment(Element.ALIGN_MIDDLE);
	        invoiceTable.addCell(t3);
	             
	        // No separator is added between the label and the number, so an amount of 500 prints
	        // "INR500". The total cell repeats the same value because there is only one item.
	        PdfPCell t4 = new PdfPCell(new Phrase("INR"+amount,myfont));
	        t4.setBackgroundColor(BaseColor.WHITE);
	        t4.setFixedHeight(72f);
			t4.setVerticalAlignment(Element.ALIGN_MIDDLE);
	        invoiceTable.addCell(t4);
	             
	        PdfPCell t5 = new PdfPCell(new Phrase("TOTAL",myfont));
	        t5.setBackgroundColor(BaseColor.WHITE);
	        invoiceTable.addCell(t5);
	             
	        PdfPCell t6 = new PdfPCell(new Phrase("INR"+amount,myfont));
	        t6.setBackgroundColor(BaseColor.WHITE);
	        invoiceTable.addCell(t6);
	             
            Document document = new Document(PageSize.A4);
            
	        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
	        AssetManager assetManager = InvoiceContext.getAssets();
            InputStream is = assetManager.open("header_pdf.png");

	        Bitmap bmp = BitmapFactory.decodeStream(is);
	        is.close();
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	          
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
	        img3 = Image.getInstance(stream.toByteArray());
	        img3.setTransparency(new int[] { 0x00, 0x10 });   

	        // adds the header image at the start of every page
	        HeaderFooter event = new HeaderFooter();
	        
	        // Registered before open() so the event also fires for the first page.
	        writer.setPageEvent(event);
	             
	        document.open();
	            
	        Paragraph paragraph = new Paragraph("INVOICE", new Font(Font.FontFamily.TIMES_ROMAN,25));
    	    paragraph.setAlignment(Element.ALIGN_CENTER);
	            
    		
    		document.add(paragraph);
	        document.add(new Paragraph("    "));
	        document.add(invoice);

	        document.add(new Paragraph("    "));
	        document.add(invoiceTable);
	        
	        document.close();
	             
        }
	     catch(FileNotFoundException e)
	     {
	            e.printStackTrace();
	     }
	     catch(DocumentException e)
	     {
	            e.printStackTrace();
	     }
	        
	}


	/**
	 * A non-static inner class, so it can read the outer img3. iText calls onStartPage each time a
	 * page begins, and it puts the header image and a blank spacer paragraph at the top. Any
	 * exception is printed and swallowed, so a failing header does not stop the document.
	 */
	private class HeaderFooter extends PdfPageEventHelper {
		    	        
		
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
