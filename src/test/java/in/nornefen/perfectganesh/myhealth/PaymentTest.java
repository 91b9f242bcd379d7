package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.MyHealthServer;
import stubs.StandIns;

public class PaymentTest extends AppTest {

	@Test
	public void payUnpaid() throws Exception {
		Activity home = signUp("Kiran", "kiran@mail.example", "secret6");
		Activity pay = addProfile(home, "Lata", "lata@mail.example");
		assertEquals("The MyHealth package costs INR 500 for the full thyroid report.", text(pay, R.id.paymentcost_string));

		// Two taps leave the terms checkbox unchecked, so pay now shows the terms dialog and
		// starts nothing.
		tap(pay, R.id.checkbox_condition_payment);
		tap(pay, R.id.checkbox_condition_payment);
		tap(pay, R.id.paynow_button);
		Dialog terms = ShadowDialog.getLatestDialog();
		assertEquals("Terms and conditions", shadowOf(terms).getTitle());
		terms.findViewById(R.id.btn_dlialog_ok).performClick();
		assertFalse(terms.isShowing());
		assertNull(shadowOf(pay).getNextStartedActivity());

		tap(pay, R.id.readmore_payment);
		assertTrue(next(pay) instanceof TermsConditions_Payment);

		Activity web = pay(pay);
		assertEquals("Transaction Cancelled!", ShadowToast.getTextOfLatestToast());
		// The count of server requests so far marks where the requests caused by the cancelled
		// result begin.
		int asked = StandIns.server.answered.size();
		// The web screen's result is handed back to the payment screen as Android would on its
		// return.
		shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

		home = reopenHome();
		// The profile is still unpaid, so tapping it on Home shows the Payment dialog, whose pay
		// now button opens the payment screen again.
		Dialog payment = tapProfile(home, 0);
		assertEquals("Payment", shadowOf(payment).getTitle());
		payment.findViewById(R.id.paynow_state_button).performClick();
		assertTrue(next(home) instanceof PayActivity);
		// A cancelled payment must not send the invoice information request.
		assertFalse(StandIns.server.answered.subList(asked, StandIns.server.answered.size()).contains("myhealth_set_invoiceinfo"));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void payPaid() throws Exception {
		Activity home = signUp("Gopal", "gopal@mail.example", "secret7");
		Activity prescription = payPaid(addProfile(home, "Uma", "uma@mail.example"));
		assertTrue(prescription instanceof PrescriptionActivity);
		assertEquals("Transaction Successful!", ShadowToast.getTextOfLatestToast());
		String text = pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT);
		// The prescription PDF must carry the profile's name and age as printed, and the test
		// names it lists.
		assertTrue(text, text.contains("Patient Name Uma Age(Yrs) 30.0 yrs"));
		assertTrue(text, text.contains("TSH (Thyroid Stimulating Hormone)") && text.contains("VITAMIN B12"));

		// Once paid, tapping the profile on a reopened Home opens the prescription.
		home = reopenHome();
		tapProfile(home, 0);
		assertTrue(next(home) instanceof PrescriptionActivity);
	}

	@Test
	public void payWithServersDown() throws Exception {
		Activity home = signUp("Mohan", "mohan@mail.example", "secret10");
		Activity pay = addProfile(home, "Rani", "rani@mail.example");
		// With the servers down the payment's status cannot be learned: the toast says so and the
		// web screen returns RESULT_CANCELED.
		reachable(false);
		Activity web = pay(pay);
		assertEquals("Status Not Known!", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());

		reachable(true);
		// The paid answer is static, so it is reset in finally to keep it from carrying into other
		// tests.
		MyHealthServer.setPaid(true);
		try {
			tap(pay, R.id.paynow_button);
			web = next(pay);
			waitFor(web::isFinishing);
		} finally {
			MyHealthServer.setPaid(false);
		}
		// The result is delivered while the servers are down again, yet the payment screen must
		// still move on to the prescription, write its PDF for the profile and start nothing else.
		reachable(false);
		shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		waitFor(pay::isFinishing);
		assertTrue(next(pay) instanceof PrescriptionActivity);
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertTrue(pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT).contains("Rani"));
	}

	@Test
	public void invoice() throws Exception {
		Activity home = signUp("Hari", "hari@mail.example", "secret8");
		// The name holds a slash and must appear unchanged in the invoice.
		Activity invoice = payPaid(addProfile(home, "Veena/V", "veena@mail.example"), InvoiceActivity.class);
		waitForLoadingDialog();
		String path = CommonUtil.PATH_FOR_INVOICE;
		String text = pdfText(path);
		// Only the first two digits of the year after DATE are fixed here.
		assertTrue(text, text.contains("NAME : Veena/V DATE : 20"));
		assertTrue(text, text.contains("MYHEALTH SUGGESTED CURE INR500") && text.contains("TOTAL INR500"));

		tap(invoice, R.id.view_button3);
		Intent view = started(invoice);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(path, view.getData().getPath());
		tap(invoice, R.id.email_button1);
		Intent mail = shadowOf(invoice).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(path, ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

		// checkActivities makes starting an intent fail when no activity resolves it, so view now
		// reaches the message for a missing PDF app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(invoice, R.id.view_button3);
		waitFor(() -> "No application found to open the PDF file".equals(ShadowToast.getTextOfLatestToast()));
		// With its file deleted, view makes the invoice again behind the loading dialog.
		new File(path).delete();
		tap(invoice, R.id.view_button3);
		waitForLoadingDialog();

		// Goto and continue each close the screen and delete the invoice file.
		tap(invoice, R.id.goto_button2);
		assertTrue(invoice.isFinishing());
		assertFalse(new File(path).exists());
		// A new invoice screen writes a new file on setup, and the path is read again after that.
		invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
		waitForLoadingDialog();
		path = CommonUtil.PATH_FOR_INVOICE;
		assertTrue(new File(path).exists());
		tap(invoice, R.id.continue_button4);
		assertTrue(invoice.isFinishing());
		assertFalse(new File(path).exists());

		// With the servers down, setup shows the connection dialog and writes no invoice;
		// reachability is restored in finally.
		reachable(false);
		try {
			Robolectric.buildActivity(InvoiceActivity.class).setup();
			waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogForConnection);
		} finally {
			reachable(true);
		}
		assertFalse(new File(CommonUtil.PATH_FOR_INVOICE).exists());
	}

	@Test
	public void prescription() throws Exception {
		Activity home = signUp("Devi", "devi@mail.example", "secret9");
		Activity prescription = payPaid(addProfile(home, "Sita", "sita@mail.example"));
		String path = CommonUtil.IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT;

		tap(prescription, R.id.view_button3);
		Intent view = shadowOf(prescription).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(path, view.getData().getPath());
		tap(prescription, R.id.email_button1);
		Intent mail = shadowOf(prescription).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("MyHealth suggested cure", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(path, ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(prescription, R.id.view_button3);
		// This screen's message for a missing PDF reader differs from the invoice screen's.
		assertEquals("No PDF reader is installed", ShadowToast.getTextOfLatestToast());

		// Continue opens the blood report input and closes the prescription.
		tap(prescription, R.id.continue_button4);
		assertTrue(next(prescription) instanceof BloodReportInput);
		assertTrue(prescription.isFinishing());
	}
}
