/*
 * Runs a phone app that turns menu choices and form input into SMS banking command strings and
 * sends each one as a text message from a worker thread. commandAction dispatches on which Command
 * fired and, for list selections, on the menuState string. Form builders store their input fields
 * in shared fields, and the later send branches read them back to fill payloadText. run() sends
 * payloadText to targetNumber, shows a result alert and returns to the main menu chosen by
 * ownerPhone. A three-record store holds an activation code, an owner marker and a trial counter,
 * and these decide whether the full menus or their trial twins (suffix T) are used. Payment
 * confirmation derives a code from the typed data, stores it and texts it to the seller, and
 * typing that code on the password form switches the store to full mode.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsBNI extends MIDlet
		implements Runnable,
		CommandListener{

	/**
	 * Holds three records that are read by ID: record 1 is the activation code or password, record
	 * 2 is the owner marker copied into ownerPhone, and record 3 is the trial counter copied into
	 * modeCode. The IDs stay valid only because every rewrite deletes the whole store and adds the
	 * three records back in that order, and a freshly created MIDP record store numbers its
	 * records from 1.
	 */
	private RecordStore recordStore = null;
	/**
	 * Version label that appears inside the payment confirmation SMS built in the
	 * sendConfirmCommand branch.
	 */
	private String appVersion = "V5.0";
	/**
	 * Shared strings passed between handlers. payloadText is filled by a command branch and read
	 * by run(), targetNumber and backupNumber decide where run() sends, password, ownerPhone and
	 * modeCode mirror records 1 to 3, and menuState tells commandAction which list fired a
	 * List.SELECT_COMMAND. The other strings are scratch values for building the activation code
	 * and for voucher amounts.
	 */
	private String payloadText, customerInfo, pulsaValueText,
			targetNumber, backupNumber, dateDigits, tempValue,
			nameInitials, nameChars, timeHours, timeDigit,
			bankCode, bankPrefix, voucherAmount, ownerPhone,
			modeCode, menuState, codeDigits, password,
			generatedCode, storedKey, counter;

	/**
	 * Splash canvas shown first by startApp; its continue command leads to the main menu that
	 * matches ownerPhone.
	 */
	private LogoCanvas splashScreen;
	/**
	 * Voucher picker of the most recently built top-up form. The matching send branch maps its
	 * selected index to an amount string, so the item order here and the switch in that branch
	 * must stay the same.
	 */
	private ChoiceGroup voucherGroup;
	private Display display;
	/**
	 * passwordForm and noticeForm are built once in startApp and reused for every visit;
	 * trialInfoForm is rebuilt each time the trial counter blocks a balance inquiry.
	 */
	private Form passwordForm, noticeForm, customerInfoForm, trialInfoForm;
	private Ticker ticker;
	/**
	 * Alerts reused across handlers. sentAlert is created inside run() on the worker thread, the
	 * code alerts in the activation paths, and the PIN alerts once in startApp.
	 */
	private Alert sentAlert, codeOkAlert, codeWrongAlert, emptyPinAlert,
			paymentTipAlert, passwordTipAlert, pinMismatchAlert;
	/**
	 * Reference to the latest sender thread; every send branch replaces it with a new Thread
	 * running run().
	 */
	private Thread workerThread;
	/**
	 * Menu icons loaded in startApp. A missing resource leaves the image null, and List.append
	 * accepts a null image, so that entry then shows as text only.
	 */
	private Image logoImage, sellerImage, splashImage, threeImage,
			asImage, esiaImage, flexiImage, frenImage, hepiImage,
			im3Image, mentariImage, simpatiImage, starOneImage,
			xlImage, mobiImage;
	/**
	 * Rebuilt by the info screens and showContactInfo every time they open; they are only used
	 * while the form is being assembled.
	 */
	private ImageItem infoImageItem = null;
	private StringItem infoStringItem = null;
	/**
	 * Input fields shared by all forms. Each form builder assigns fresh TextField objects here,
	 * and the send branches read whatever the latest builder assigned, so a send command only
	 * works with the form that set the fields up. A field can mean different things on different
	 * forms: on the payment confirmation form phoneField is the time field and targetField is the
	 * reseller ID.
	 */
	private TextField oldPinField, nameField, bankField, pinField,
			confirmPinField, cardNumberField, targetField, phoneField,
			passwordField, dateField, accountField, noteField,
			amountField, emailField;
	/**
	 * Full lists and their trial twins with suffix T. Each pair has the same entries but a
	 * different select command and menuState value, which lets the trial branches of commandAction
	 * send most entries to showContactInfo instead of a form.
	 */
	private List mainMenu, ticketMenu, ticketMenuT, mainMenuT,
			transferMenu, transferMenuT, inquiryMenu, inquiryMenuT,
			helpMenu, paymentMenu, paymentMenuT, zakatMenu,
			qurbanMenu, pulsaMenu, pulsaMenuT;

	/**
	 * Scratch integer for the digit arithmetic used in code building, in building the seller
	 * number and in raising the trial counter.
	 */
	private int intValue;
	private String hintText = "Silahkan Pilih menu untuk bertransaksi";
	/* Menu Command */
	private final Command exitCommand =
			new Command("Keluar", Command.EXIT, 1);
	private final Command continueCommand =
			new Command("Lanjut", Command.OK, 1);
	private final Command okCommand =
			new Command("OK", Command.OK, 1);
	private final Command sendPinCommand =
			new Command("Kirim", Command.OK, 1);
	/**
	 * Commands are told apart by object identity in commandAction, not by label, so every Pilih,
	 * Kirim or Bayar command is its own instance even where labels match. Sharing one object
	 * between two screens would route both into the same branch.
	 */
	private final Command selectMainCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectMainTCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectTicketCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectTicketTCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectInquiryCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectInquiryTCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectHelpCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectTransferCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectTransferTCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectPaymentCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectPaymentTCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectDefaultCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectZakatCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectQurbanCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectPulsaCommand =
			new Command("Pilih", Command.OK, 1);
	private final Command selectPulsaTCommand =
			new Command("Pilih", Command.OK, 1);
	/**
	 * Kirim commands: each is added to one kind of form, and its branch in commandAction builds
	 * the SMS text from that form's fields.
	 */
	private final Command sendConfirmCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command sendResellerCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command balanceCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command historyCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command kkBniBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command telkomBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command haloBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command matrixBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command starOneBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command xplorBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command flexiBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command speedyBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command plnBillCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command transferBniCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command transferConfirmCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command transferNoteNotifyCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command transferNoteCommand =
			new Command("Kirim", Command.OK, 1);
	private final Command transferNotifyCommand =
			new Command("Kirim", Command.OK, 1);
	/**
	 * Bayar commands for payment, ticket, zakat, qurban and top-up forms; each branch reads the
	 * shared fields the attaching form assigned.
	 */
	private final Command payKkBniCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payMandalaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payGarudaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payAirAsiaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payLionCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkScbCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkHsbcCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkNiagaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkAbnamroCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkAnzCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkGeCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkMegaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payKkCitibankCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payTelkomCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command paySpeedyCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payPlnCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payHaloCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payMatrixCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payStarOneCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payXplorCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payFlexiClassyCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command payPdamCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatDdCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatBaznazCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatPkpuCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatDpuCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatPpsCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command zakatBamuisCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command qurbanDdCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command qurbanBaznazCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command qurbanPkpuCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command qurbanDpuCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaSimpatiCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaAsCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaMentariCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaIm3Command =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaStarOneCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaXlVoucherCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaXlXtraCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaFlexiCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaEsiaCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaFrenCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaThreeCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaHepiCommand =
			new Command("Bayar", Command.OK, 1);
	private final Command pulsaMobiCommand =
			new Command("Bayar", Command.OK, 1);
	/**
	 * backCommand returns to the main menu matching ownerPhone and backInquiryCommand to the
	 * inquiry list chosen the same way, while backTransferCommand and backPaymentCommand always
	 * open the full transfer and payment lists, which are the lists of the full-version forms that
	 * carry them.
	 */
	private final Command backMainCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command backInquiryCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command backPaymentCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command backTransferCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command backCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command modeCommand =
			new Command("Kembali", Command.BACK, 1);
	private final Command fillPasswordCommand =
			new Command("Isi Pass", Command.OK, 1);
	/**
	 * Submits passwordForm; its branch compares the typed text with storedKey first and otherwise
	 * hands it to checkActivationCode, which compares it with record 1.
	 */
	private final Command okPasswordCommand =
			new Command("OK", Command.OK, 1);
	private final Command sendGuideCommand =
			new Command("OK", Command.OK, 1);
	private final Command okInquiryCommand =
			new Command("OK", Command.OK, 1);
	private final Command convertCommand =
			new Command("OK", Command.OK, 1);
	private final Command accessCommand =
			new Command("Kirim", Command.SCREEN, 1);

	/**
	 * Long info text placed in customerInfoForm by startApp; it is display data only.
	 */
	private String customerInfoText =
			"Aplikasi ini hanya diperuntukan bagi Anda Nasabah Bank BNI, Silahkan Anda mencoba " +
					" menu Inquiry Saldo, Bantuan, Bayar Zakat/Infaq dan Bayar Qurban. " +
					"Untuk Mengaktifkan semua Menu (57 menu sesuai dengan " +
					"dengan Syntax Perintah transaksi BNI SMS Banking). \n" +
					"Anda membutuhkan kode langsung dari pembuatnya .\n" +
					"Dapatkan segera !\n" +
					"Hanya (Rp. 40.000,- plus Kode Unik) " +
					"Bayar Sekali Untuk Selamanya... \n" +
					"Gunakan Kode Unik (tiga digit akhir no Hp Anda) " +
					"Contoh No HP 080000000550 Jadi Pembayarannya Rp. 30.550,- " +
					"ini untuk mempercepat aktifasi, Transfer Biaya diatas ke " +
					"Rekening dibawah ini\n" +
					"\n" +
					"Bank Mandiri\n" +
					"No. : 000.000.0000.001\n" +
					"A.n : Budi Wijaya\n" +
					"Cab : Buah Batu\n" +
					"\n" +
					"BCA\n" +
					"No. : 000.000.0002\n" +
					"A.n : Budi Wijaya\n" +
					"Cab : Burangarang\n" +
					"\n" +
					"Bank Permata\n" +
					"No. : 000.000.0003\n" +
					"A.n : Budi Wijaya\n" +
					"Cab : Ahmad Yani\n" +
					"\n" +
					"Bank BRI\n" +
					"No. : 0000.00.000000.00.4\n" +
					"A.n : Budi Wijaya\n" +
					"Cab : Buah Batu\n" +
					"\n" +
					"Setelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi " +
					"pada Menu Konfirmasi di aplikasi ini.\n" +
					"Dan Anda Berhak untuk menjual kembali Software ini " +
					"dengan keuntungan 50% dari harga jual.\n" +
					"\n" +
					"Terima kasih atas kerja samanya.\n" +
					"\n" +
					"Budi Wijaya\n" +
					"Jl. Contoh No.1\n" +
					"Kecamatan Contoh\n" +
					"Kota Contoh 00000\n" +
					"Jawa Barat\n" +
					"HP. 080000009999\n" +
					"Tlp. (000)0000000\n" +
					"Email. penjual@mail.example\n" +
					"http://www.penjual.example\n" +
					"http://wap.penjual.example\n" +
					"\n";

	/**
	 * Shown in trialInfoForm, which offers only the exit command, once the trial counter in record
	 * 3 has reached "10".
	 */
	private String trialText = "" +
			"Masa Percobaan SmsBNI Anda Telah habis silahkan Transfer dana sebesar Rp. 40.000,- " +
			"plus Kode Unik ke Rekening dibawah ini\n" +
			"\n" +
			"Bank BNI\n" +
			"No. : 000.0000.005\n" +
			"A.n : Budi Wijaya\n" +
			"\n" +
			"Setelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi " +
			"pada Menu Konfirmasi di aplikasi ini.\n" +
			"Dan Anda Berhak untuk menjual kembali Software ini " +
			"dengan keuntungan 50% dari harga jual.\n" +
			"\n" +
			"Terima kasih atas kerja samanya.\n" +
			"\n" +
			"Budi Wijaya\n" +
			"Jl. Contoh No.1\n" +
			"Kecamatan Contoh\n" +
			"Kota Contoh 00000\n" +
			"Jawa Barat\n" +
			"HP. 080000009999\n" +
			"Tlp. (000)0000000\n" +
			"Email. penjual@mail.example\n" +
			"http://www.penjual.example\n" +
			"http://wap.penjual.example\n" +
			"\n";

	/**
	 * Heading text of the payment confirmation form opened from trial main menu entry 9.
	 */
	private String paymentConfirmText =
			"Dengan mengisi Form dibawah ini saya telah benar-benar " +
					"membayar aplikasi SmsBNI sebesar Rp. 40.000,- plus Kode Unik " +
					"dan saya berhak untuk mendapatkan Password aplikasi SmsBNI " +
					"agar bisa mengaktifkan ke 57 transaksi SMS Bank BNI\n";

	/**
	 * Heading text of the reseller sign-up form opened from full main menu entry 9.
	 */
	private String resellerText =
			"Syarat dan ketentuan Program Reseller\n" +
					"\n" +
					"1. Kejujuran dan Kepercayaan diutamakan\n" +
					"2. Anda Telah Membeli Software ini\n" +
					"3. Hasil Penjualan Software sebesar 50% yaitu Rp. 20.000,- " +
					"menjadi milik Anda, dan Anda hanya tinggal Transfer Rp. 20.000,-" +
					" ke Pemilik Software\n" +
					"\n" +
					"Cara Penjualan Software\n" +
					"\n" +
					"1. Informasikan URL File SmsBNI.jar yang ada di Internet " +
					"(wap.penjual.example atau m.getjar.com) cari Sms Banking BNI, " +
					"download melalui HP Pembeli.\n" +
					"2. Download File SmsBNI.jar yang ada di Internet " +
					"(www.penjual.example) cari  Sms Banking BNI, download " +
					"melalui Komputer Anda\n " +
					"3. Simpan File SmsBNI.jar pada HP Anda, Transfer kepada Hp Pembeli " +
					"melalui Infra red atau Bluetoot dll.\n" +
					"4. Instal file SmsBNI.jar\n" +
					"5. Pada waktu konfirmasi Masukan ID Reseller Anda\n" +
					"6. ID Reseller didapat setelah melakukan Konfirmasi Reseller\n" +
					"\n" +
					"Semoga Sukses\n" +
					"\n" +
					" Apabila Anda Setuju dengan Syarat dan " +
					"ketentuan Program reseller Silahkan Anda Masukan data sbb:\n " +
					"";

	/**
	 * Contact block appended below the seller image by showContactInfo, the screen most trial menu
	 * entries lead to.
	 */
	private String contactText =
			"Budi Wijaya\n" +
					"Jl. Contoh No.2\n" +
					"Kota Contoh 00001\n" +
					"Jawa Barat\n" +
					"HP. 080000009999\n" +
					"Tlp. (000)0000001\n" +
					"Email. penjual@mail.example\n" +
					"http://www.penjual.example\n" +
					"http://wap.penjual.example\n" +
					"\n";

	/**
	 * Sets the defaults that apply while the store holds no records, then opens or creates the
	 * store. Screens are not built here; startApp builds them after reading the store.
	 */
	public SmsBNI() {

		// Empty means no one-off redirect is pending; run() copies it back into targetNumber only
		// when it is non-empty.
		backupNumber = "";
		// Any value other than the owner literal used in the ownerPhone checks keeps the trial
		// menus.
		ownerPhone = "0";
		// Normal destination of every SMS; the reseller and payment confirmation branches swap it
		// for exactly one send and run() swaps it back.
		targetNumber = "3346";
		// Trial counter start. Trial balance inquiries raise it by one per send and stop when it
		// reads "10", so starting from "1" nine inquiries go out before the trial text appears.
		modeCode = "1";
		// Default password literal; trial main menu entry 10 compares record 1 with it to tell
		// whether a payment confirmation has stored a generated code yet.
		password = "N654DFG9876LK1";
		// Compared first in the password branch; a match there rewrites the store with a fixed
		// code instead of checking record 1.
		storedKey = "NTYR6794GHFD3543";
		// Start in the trial main menu state; startApp and the continue command switch it when the
		// store marks an activated owner.
		menuState = "listBniT";
		display = Display.getDisplay(this);
		// Opening here, before startApp, lets startApp read records at once. A failure only logs
		// and leaves recordStore null, after which every record call throws inside its own try and
		// is logged.
		openStore();
	}

	/**
	 * Reads the store to choose full or trial state, loads the icons, builds every list, form and
	 * alert, and shows the splash. If the platform calls startApp again after pauseApp, this body
	 * rebuilds all screens and rereads the store.
	 */
	public void startApp() {
		// With an empty store record 3 is missing, the read fails and logs, and modeCode keeps its
		// constructor value, so the block below is skipped.
		readModeRecord();
		/* Reference check: only true once the mode was read from the store */
		if (modeCode != "1") {
			// Loads records 1 and 2 into password and ownerPhone before the owner test that picks
			// the starting menu state.
			readPasswordRecord();
			readOwnerRecord();

			// The owner literal is written to record 2 only by checkActivationCode, so only a
			// store activated with the right code starts in the full menu state.
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBni";
			} else {
				menuState = "listBniT";
			}

			// Console trace of the chosen state; it has no effect on the screens.
			System.out.println("ID: " + menuState);
			readModeRecord();

		}

		// Seller picture for showContactInfo; on failure sellerImage stays null and the ImageItem
		// there is created without an image.
		try {
			sellerImage = Image.createImage("/Penjual.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Icon used for every text menu entry; null gives text-only entries.
		try {
			logoImage = Image.createImage("/bni.png");
		} catch (Exception ex) {
			logoImage = null;
		}

		try {
			threeImage = Image.createImage("/3.png");
		} catch (Exception ex) {
			threeImage = null;
		}

		try {
			asImage = Image.createImage("/As.png");
		} catch (Exception ex) {
			asImage = null;
		}

		try {
			Image.createImage("/Axis.png");
		} catch (Exception ex) {
		}

		try {
			Image.createImage("/Ceria.png");
		} catch (Exception ex) {
		}

		try {
			esiaImage = Image.createImage("/Esia.png");
		} catch (Exception ex) {
			esiaImage = null;
		}

		try {
			flexiImage = Image.createImage("/Flexi.png");
		} catch (Exception ex) {
			flexiImage = null;
		}

		try {
			frenImage = Image.createImage("/Fren.png");
		} catch (Exception ex) {
			frenImage = null;
		}

		try {
			hepiImage = Image.createImage("/Hepi.png");
		} catch (Exception ex) {
			hepiImage = null;
		}

		try {
			im3Image = Image.createImage("/IM3.png");
		} catch (Exception ex) {
			im3Image = null;
		}

		try {
			mentariImage = Image.createImage("/Mentari.png");
		} catch (Exception ex) {
			mentariImage = null;
		}

		try {
			simpatiImage = Image.createImage("/Simpati.png");
		} catch (Exception ex) {
			simpatiImage = null;
		}

		try {
			Image.createImage("/Smart.png");
		} catch (Exception ex) {

		}

		try {
			starOneImage = Image.createImage("/Starone.png");
		} catch (Exception ex) {
			starOneImage = null;
		}

		try {
			xlImage = Image.createImage("/XL.png");
		} catch (Exception ex) {
			xlImage = null;
		}

		try {
			mobiImage = Image.createImage("/Mobi.png");
		} catch (Exception ex) {
			mobiImage = null;
		}

		// Full main menu; its ten entries are indexes 0 to 9 in the listBni branch of
		// commandAction, so adding or reordering entries needs that switch changed to match.
		mainMenu = new List("Pilih Menu", List.IMPLICIT);
		mainMenu.append(" Inquiry", logoImage);
		mainMenu.append(" Bantuan", logoImage);
		mainMenu.append(" Transfer", logoImage);
		mainMenu.append(" Pembayaran", logoImage);
		mainMenu.append(" Zakat/Infaq", logoImage);
		mainMenu.append(" Qurban", logoImage);
		mainMenu.append(" Isi Ulang Pulsa", logoImage);
		mainMenu.append(" Ganti PIN", logoImage);
		mainMenu.append(" Info Customer", logoImage);
		mainMenu.append(" Info Reseller", logoImage);
		// This ticker object is replaced a few lines below, and zakatMenu later shows the second
		// one.
		ticker = new Ticker(hintText);
		mainMenu.setTicker(ticker);
		mainMenu.addCommand(selectMainCommand);
		mainMenu.addCommand(exitCommand);
		mainMenu.setCommandListener(this);

		// Trial main menu with eleven entries, indexes 0 to 10 in the listBniT branch; entries 9
		// and 10 lead to payment confirmation and password entry instead of the reseller screen.
		mainMenuT = new List("Pilih Menu", List.IMPLICIT);
		mainMenuT.append(" Inquiry", logoImage);
		mainMenuT.append(" Bantuan", logoImage);
		mainMenuT.append(" Transfer", logoImage);
		mainMenuT.append(" Pembayaran", logoImage);
		mainMenuT.append(" Zakat/Infaq", logoImage);
		mainMenuT.append(" Qurban", logoImage);
		mainMenuT.append(" Isi Ulang Pulsa", logoImage);
		mainMenuT.append(" Ganti PIN", logoImage);
		mainMenuT.append(" Info Customer", logoImage);
		mainMenuT.append(" Konfirmasi Aplikasi", logoImage);
		mainMenuT.append(" Isi Password", logoImage);
		ticker = new Ticker(hintText);
		mainMenuT.setTicker(ticker);
		mainMenuT.addCommand(selectMainTCommand);
		mainMenuT.addCommand(exitCommand);
		mainMenuT.setCommandListener(this);

		/* Shows Inquiry menu screen */
		inquiryMenu = new List("INQUIRY", List.IMPLICIT);
		// Full inquiry list; index order must match the listBniInquiry switch, which builds one
		// form per entry.
		inquiryMenu.append(" Saldo", logoImage);
		inquiryMenu.append(" History Transaksi Terakhir", logoImage);
		inquiryMenu.append(" Tagihan KK BNI ", logoImage);
		inquiryMenu.append(" Tagihan TELKOM", logoImage);
		inquiryMenu.append(" Tagihan Kartu Halo", logoImage);
		inquiryMenu.append(" Tagihan Kartu Matrix", logoImage);
		inquiryMenu.append(" Tagihan Kartu StarOne", logoImage);
		inquiryMenu.append(" Tagihan Kartu Xplor", logoImage);
		inquiryMenu.append(" Tagihan Kartu Flexi Classy", logoImage);
		inquiryMenu.append(" Tagihan Speedy", logoImage);
		inquiryMenu.append(" Tagihan PLN", logoImage);
		inquiryMenu.addCommand(selectInquiryCommand);
		inquiryMenu.addCommand(backCommand);
		inquiryMenu.setCommandListener(this);

		// Trial twin of the inquiry list: only index 0 opens a balance form, wired to
		// okInquiryCommand so the trial counter is checked and raised; the other entries show
		// contact info.
		inquiryMenuT = new List("INQUIRY", List.IMPLICIT);
		inquiryMenuT.append(" Saldo", logoImage);
		inquiryMenuT.append(" History Transaksi Terakhir", logoImage);
		inquiryMenuT.append(" Tagihan KK BNI ", logoImage);
		inquiryMenuT.append(" Tagihan TELKOM", logoImage);
		inquiryMenuT.append(" Tagihan Kartu Halo", logoImage);
		inquiryMenuT.append(" Tagihan Kartu Matrix", logoImage);
		inquiryMenuT.append(" Tagihan Kartu StarOne", logoImage);
		inquiryMenuT.append(" Tagihan Kartu Xplor", logoImage);
		inquiryMenuT.append(" Tagihan Kartu Flexi Classy", logoImage);
		inquiryMenuT.append(" Tagihan Speedy", logoImage);
		inquiryMenuT.append(" Tagihan PLN", logoImage);
		inquiryMenuT.addCommand(selectInquiryTCommand);
		inquiryMenuT.addCommand(backCommand);
		inquiryMenuT.setCommandListener(this);

		/* Shows Help menu screen */
		helpMenu = new List("BANTUAN", List.IMPLICIT);
		// Help list is shared by both versions, and both main menus set menuState to
		// listBniBantuan, so help requests are sent in trial mode too.
		helpMenu.append(" Fasilitas Bantuan", logoImage);
		helpMenu.append(" Cara Transfer", logoImage);
		helpMenu.append(" Cara Isi Pulsa ", logoImage);
		helpMenu.append(" Cara Cek Saldo,Tagihan,Ganti Pin", logoImage);
		helpMenu.append(" Cara Bayar\tTagihan", logoImage);
		helpMenu.append(" Cek Rekening Koran", logoImage);
		helpMenu.addCommand(selectHelpCommand);
		helpMenu.addCommand(backCommand);
		helpMenu.setCommandListener(this);

		/* Shows Transfer menu screen */
		transferMenu = new List("TRANSFER", List.IMPLICIT);
		// Full transfer list; its trial twin below has the same entries but every one of them
		// shows contact info.
		transferMenu.append(" Ke Rekening BNI", logoImage);
		transferMenu.append(" Transfer Dengan Berita", logoImage);
		transferMenu.append(" Transfer Dengan Notifikasi ", logoImage);
		transferMenu.append(" Transfer Dengan Berita Notifikasi", logoImage);
		transferMenu.append(" Transfer Dengan Konfirmasi", logoImage);
		transferMenu.addCommand(selectTransferCommand);
		transferMenu.addCommand(backCommand);
		transferMenu.setCommandListener(this);

		/* Shows Transfer menu screen */
		transferMenuT = new List("TRANSFER", List.IMPLICIT);
		transferMenuT.append(" Ke Rekening BNI", logoImage);
		transferMenuT.append(" Transfer Dengan Berita", logoImage);
		transferMenuT.append(" Transfer Dengan Notifikasi ", logoImage);
		transferMenuT.append(" Transfer Dengan Berita Notifikasi", logoImage);
		transferMenuT.append(" Transfer Dengan Konfirmasi", logoImage);
		transferMenuT.addCommand(selectTransferTCommand);
		transferMenuT.addCommand(backCommand);
		transferMenuT.setCommandListener(this);

		/* Shows Ticket menu screen */
		ticketMenu = new List("Tiket Pesawat", List.IMPLICIT);
		// Air ticket list reached from payment entry 0; indexes 0 to 3 match the listBniTiket
		// switch.
		ticketMenu.append(" Air Asia", logoImage);
		ticketMenu.append(" Garuda", logoImage);
		ticketMenu.append(" Lion Air ", logoImage);
		ticketMenu.append(" Mandala Air", logoImage);
		ticketMenu.addCommand(selectTicketCommand);
		ticketMenu.addCommand(backCommand);
		ticketMenu.setCommandListener(this);

		/* Shows Ticket menu screen */
		ticketMenuT = new List("Tiket Pesawat", List.IMPLICIT);
		ticketMenuT.append(" Air Asia", logoImage);
		ticketMenuT.append(" Garuda", logoImage);
		ticketMenuT.append(" Lion Air ", logoImage);
		ticketMenuT.append(" Mandala Air", logoImage);
		ticketMenuT.addCommand(selectTicketTCommand);
		ticketMenuT.addCommand(backCommand);
		ticketMenuT.setCommandListener(this);

		/* Shows Payment menu screen */
		paymentMenu = new List("PEMBAYARAN", List.IMPLICIT);
		// Full payment list with nineteen entries, indexes 0 to 18 in the listBniPembayaran
		// switch; entry 0 opens the ticket list rather than a form.
		paymentMenu.append(" Tiket Pesawat", logoImage);
		paymentMenu.append(" KK BNI", logoImage);
		paymentMenu.append(" KK Standard Chartered ", logoImage);
		paymentMenu.append(" KK HSBC", logoImage);
		paymentMenu.append(" KK NIAGA", logoImage);
		paymentMenu.append(" KK ABNAMRO", logoImage);
		paymentMenu.append(" KK ANZ", logoImage);
		paymentMenu.append(" KK GE", logoImage);
		paymentMenu.append(" KK MEGA", logoImage);
		paymentMenu.append(" KK CitiBank/ReadyCash", logoImage);
		paymentMenu.append(" TELKOM", logoImage);
		paymentMenu.append(" Speedy", logoImage);
		paymentMenu.append(" PLN", logoImage);
		paymentMenu.append(" Kartu Halo", logoImage);
		paymentMenu.append(" Kartu Matrix", logoImage);
		paymentMenu.append(" Kartu StarOne", logoImage);
		paymentMenu.append(" Kartu Xplor", logoImage);
		paymentMenu.append(" Kartu Flexi Classy", logoImage);
		paymentMenu.append(" PDAM Bandung", logoImage);
		paymentMenu.addCommand(selectPaymentCommand);
		paymentMenu.addCommand(backCommand);
		paymentMenu.setCommandListener(this);

		/* Shows Payment menu screen */
		paymentMenuT = new List("PEMBAYARAN", List.IMPLICIT);
		paymentMenuT.append(" Tiket Pesawat", logoImage);
		paymentMenuT.append(" KK BNI", logoImage);
		paymentMenuT.append(" KK Standard Chartered ", logoImage);
		paymentMenuT.append(" KK HSBC", logoImage);
		paymentMenuT.append(" KK NIAGA", logoImage);
		paymentMenuT.append(" KK ABNAMRO", logoImage);
		paymentMenuT.append(" KK ANZ", logoImage);
		paymentMenuT.append(" KK GE", logoImage);
		paymentMenuT.append(" KK MEGA", logoImage);
		paymentMenuT.append(" KK CitiBank/ReadyCash", logoImage);
		paymentMenuT.append(" TELKOM", logoImage);
		paymentMenuT.append(" Speedy", logoImage);
		paymentMenuT.append(" PLN", logoImage);
		paymentMenuT.append(" Kartu Halo", logoImage);
		paymentMenuT.append(" Kartu Matrix", logoImage);
		paymentMenuT.append(" Kartu StarOne", logoImage);
		paymentMenuT.append(" Kartu Xplor", logoImage);
		paymentMenuT.append(" Kartu Flexi Classy", logoImage);
		paymentMenuT.append(" PDAM Bandung", logoImage);
		paymentMenuT.addCommand(selectPaymentTCommand);
		paymentMenuT.addCommand(backCommand);
		paymentMenuT.setCommandListener(this);

		/* Shows Zakat menu screen */
		zakatMenu = new List("ZAKAT/INFAQ", List.IMPLICIT);
		// Zakat list is shared by both versions, like help and qurban, so zakat payments are sent
		// in trial mode as well.
		zakatMenu.append(" Dompet Dhuafa", logoImage);
		zakatMenu.append(" BAZNAZ", logoImage);
		zakatMenu.append(" PKPU", logoImage);
		zakatMenu.append(" DPU DT", logoImage);
		zakatMenu.append(" PPS DMS", logoImage);
		zakatMenu.append(" BAMUIS", logoImage);
		// Shows the same Ticker instance that mainMenuT holds.
		zakatMenu.setTicker(ticker);
		zakatMenu.addCommand(selectZakatCommand);
		zakatMenu.addCommand(backCommand);
		zakatMenu.setCommandListener(this);

		/* Shows Qurban menu screen */
		qurbanMenu = new List("Pembayaran Qurban", List.IMPLICIT);
		// Qurban list, shared by both versions; its four entries match the listBniQurban switch.
		qurbanMenu.append(" Dompet Dhuafa", logoImage);
		qurbanMenu.append(" BAZNAZ", logoImage);
		qurbanMenu.append(" PKPU", logoImage);
		qurbanMenu.append(" DPU DT", logoImage);
		qurbanMenu.addCommand(selectQurbanCommand);
		qurbanMenu.addCommand(backCommand);
		qurbanMenu.setCommandListener(this);

		/* Shows Pulsa menu screen */
		pulsaMenu = new List("Isi Ulang Pulsa", List.IMPLICIT);
		// Top-up list uses operator icons; both XL entries share one image, and a null icon leaves
		// the entry text-only.
		pulsaMenu.append(" SimPATI", simpatiImage);
		pulsaMenu.append(" AS", asImage);
		pulsaMenu.append(" Mentari", mentariImage);
		pulsaMenu.append(" IM3", im3Image);
		pulsaMenu.append(" StarOne", starOneImage);
		pulsaMenu.append(" XL Voucher ", xlImage);
		pulsaMenu.append(" XL Xtra ", xlImage);
		pulsaMenu.append(" Flexi", flexiImage);
		pulsaMenu.append(" Esia ", esiaImage);
		pulsaMenu.append(" Fren ", frenImage);
		pulsaMenu.append(" 3 (Three)", threeImage);
		pulsaMenu.append(" Hepi", hepiImage);
		pulsaMenu.append(" Mobi", mobiImage);
		pulsaMenu.addCommand(selectPulsaCommand);
		pulsaMenu.addCommand(backCommand);
		pulsaMenu.setCommandListener(this);

		/* Shows Pulsa menu screen */
		pulsaMenuT = new List("Isi Ulang Pulsa", List.IMPLICIT);
		pulsaMenuT.append(" SimPATI", simpatiImage);
		pulsaMenuT.append(" AS", asImage);
		pulsaMenuT.append(" Mentari", mentariImage);
		pulsaMenuT.append(" IM3", im3Image);
		pulsaMenuT.append(" StarOne", starOneImage);
		pulsaMenuT.append(" XL Voucher ", xlImage);
		pulsaMenuT.append(" XL Xtra ", xlImage);
		pulsaMenuT.append(" Flexi", flexiImage);
		pulsaMenuT.append(" Esia ", esiaImage);
		pulsaMenuT.append(" Fren ", frenImage);
		pulsaMenuT.append(" 3 (Three)", threeImage);
		pulsaMenuT.append(" Hepi", hepiImage);
		pulsaMenuT.append(" Mobi", mobiImage);
		pulsaMenuT.addCommand(selectPulsaTCommand);
		pulsaMenuT.addCommand(backCommand);
		pulsaMenuT.setCommandListener(this);

		// Static info form holding customerInfoText with a back command.
		customerInfoForm = new Form("Info Customer");
		StringItem strItem = new StringItem(null, null);
		strItem.setText(customerInfoText);
		customerInfoForm.append(strItem);
		customerInfoForm.addCommand(backCommand);
		customerInfoForm.setCommandListener(this);

		// Alert.FOREVER keeps the two tip alerts on screen until the user dismisses them.
		paymentTipAlert = new Alert(null);
		paymentTipAlert.setString(
				"Sebelum Melakukan konfirmasi Pembayaran sebaiknya Anda mencoba " +
						"menu Inquiry Saldo  Untuk memastikan HP Anda berfungsi " +
						"dengan baik.\n \n" +
						"Terima kasih ");
		paymentTipAlert.setType(AlertType.INFO);
		paymentTipAlert.setTimeout(Alert.FOREVER);

		passwordTipAlert = new Alert(null);
		passwordTipAlert.setString(
				"Sebelum mengisi Password Sebaiknya Anda Melakukan " +
						"Pembayaran Terlebih dahulu.\n \n" +
						"Terima kasih ");
		passwordTipAlert.setType(AlertType.INFO);
		passwordTipAlert.setTimeout(Alert.FOREVER);

		// Three-second alerts; they are shown with setCurrent(alert) alone, so after the timeout
		// the display returns to the form that was current.
		emptyPinAlert = new Alert(null);
		emptyPinAlert.setString("PIN Anda Masih kosong\nSilahkan Ulangi.");
		emptyPinAlert.setType(AlertType.INFO);
		emptyPinAlert.setTimeout(3000);

		pinMismatchAlert = new Alert(null);
		pinMismatchAlert.setString("PIN Baru Tidak Cocok\nSilahkan Ulangi.");
		pinMismatchAlert.setType(AlertType.INFO);
		pinMismatchAlert.setTimeout(3000);

		// Password entry form built once; because the form is reused, the typed text stays in
		// passwordField between attempts.
		passwordForm = new Form("Isi Password");
		passwordField = new TextField("Password: ", null, 25, TextField.ANY);
		passwordForm.append(passwordField);
		passwordForm.addCommand(exitCommand);
		passwordForm.addCommand(okPasswordCommand);
		passwordForm.setCommandListener(this);

		// Shown after a correct activation code; its OK command opens the full main menu.
		noticeForm = new Form("Perhatian");
		noticeForm.append(
				"Terima kasih Atas kepercayaan Anda terhadap Produk kami.\n" +
						"\n" +
						"PASSWORD yang diberikan tidak berlaku lagi apabila:\n" +
						"1. ReInstal Aplikasi.\n" +
						"2. Ganti HP.\n" +
						"\n" +
						" Kecuali Anda terdaftar menjadi reseller kami\n" +
						"\n" +
						"Terima Kasih");
		noticeForm.addCommand(okCommand);
		noticeForm.setCommandListener(this);

		// Splash screen built with this MIDlet as argument; its exit and continue commands are
		// handled by commandAction.
		splashScreen = new LogoCanvas(this);
		splashScreen.addCommand(exitCommand);
		splashScreen.addCommand(continueCommand);
		splashScreen.setCommandListener(this);

		// The splash is the first screen; no menu is shown until continue is chosen.
		display.setCurrent(splashScreen);

	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Single listener for every screen. The else-if chain is ordered and the first matching test
	 * wins: plain commands match by identity, while List.SELECT_COMMAND, fired by any implicit
	 * list, also needs menuState equal to the value set when that list was shown. Form builders
	 * store their inputs in the shared fields, and the send branch later reads them, fills
	 * payloadText and starts a new thread running run().
	 */
	public void commandAction(Command c, Displayable s) {
		// destroyApp does nothing here, so notifyDestroyed is what ends the MIDlet.
		if (c == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		} else if ((c == selectMainCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBni")) {
			// menuState listBni is set only by the full-mode paths (owner literal in ownerPhone,
			// notice OK, password success), so this switch serves the full main menu.
			switch (mainMenu.getSelectedIndex()) {
				case 0:
					// Each choice records the list it opens in menuState, so the next
					// SELECT_COMMAND reaches that list's branch and not this one.
					menuState = "listBniInquiry";
					display.setCurrent(inquiryMenu);
					break;
				case 1:
					menuState = "listBniBantuan";
					display.setCurrent(helpMenu);
					break;
				case 2:
					menuState = "listBniTransfer";
					display.setCurrent(transferMenu);
					break;
				case 3:
					menuState = "listBniPembayaran";
					display.setCurrent(paymentMenu);
					break;
				case 4:
					menuState = "listBniZakat";
					display.setCurrent(zakatMenu);
					break;
				case 5:
					menuState = "listBniQurban";
					display.setCurrent(qurbanMenu);
					break;
				// Full top-up list; its branch maps the chosen operator to a form with its own
				// voucher list.
				case 6:
					menuState = "listBniIsiPulsa";
					display.setCurrent(pulsaMenu);
					break;
				case 7:
					// PIN change form gets fresh fields each time, and the sendPinCommand branch
					// reads them.
					Form ch = new Form("Ganti PIN");
					pinField = new TextField("Pin Baru: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					confirmPinField = new TextField("Pin Baru lagi: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					oldPinField = new TextField("Pin Lama: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ch.append(pinField);
					ch.append(confirmPinField);
					ch.append(oldPinField);
					ch.addCommand(backCommand);
					ch.addCommand(sendPinCommand);
					ch.setCommandListener(this);
					display.setCurrent(ch);
					break;
				case 8:
					// InfoCustomer.txt is read from the jar on every visit; a missing file gives
					// null and an error item instead of the text.
					if ((customerInfo = readCustomerInfo()) != null) {
						infoStringItem = new StringItem("", customerInfo);
					} else {
						infoStringItem = new StringItem("Error",
								"File InfoCustomer.txt Tidak Ditemukan");
					}

					Form sf = new Form("Info Customer");
					sf.append(infoStringItem);
					sf.addCommand(backCommand);
					sf.setCommandListener(this);
					display.setCurrent(sf);

					break;
				case 9:
					// Reseller sign-up: nameField, phoneField and emailField are read by the
					// sendResellerCommand branch, which requires all three.
					Form resellerForm = new Form("Informasi Reseller");
					StringItem resellerItem = new StringItem(null, null);
					resellerItem.setText(resellerText);
					nameField = new TextField("Nama : ", null, 20,
							TextField.ANY);
					phoneField = new TextField("No Hp : ", null, 20,
							TextField.PHONENUMBER);
					emailField = new TextField("Email: ", null, 50,
							TextField.EMAILADDR);
					resellerForm.append(resellerItem);
					resellerForm.append(nameField);
					resellerForm.append(phoneField);
					resellerForm.append(emailField);
					resellerForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
					resellerForm.addCommand(sendResellerCommand);
					resellerForm.addCommand(backCommand);
					resellerForm.setCommandListener(this);
					display.setCurrent(resellerForm);
					break;
			}
		} else if (c == sendPinCommand) {
			// Only the old PIN is checked for emptiness; two empty new-PIN fields compare equal
			// and pass on to the send.
			if (oldPinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				if (pinField.getString()
						.equals(confirmPinField.getString())) {
					// Builds "PIN <new> <old>" with the new PIN first; for new 654321 and old
					// 123456 the payload is "PIN 654321 123456".
					payloadText = "PIN " +
							pinField.getString() + " " +
							oldPinField.getString();
					workerThread = new Thread(this);
					workerThread.start();
				} else {
					display.setCurrent(pinMismatchAlert);
					return;
				}
			}
		} else if ((c == selectTicketCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniTiket")) {
			// Ticket forms share one layout: targetField holds the payment code and pinField the
			// PIN, read by the pay branch of the chosen airline.
			switch (ticketMenu.getSelectedIndex()) {
				case 0:
					Form af = new Form("Pembayaran Tiket Air Asia");
					targetField = new TextField("Kode Bayar:", null, 50,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					af.append(targetField);
					af.append(pinField);
					af.addCommand(backPaymentCommand);
					af.addCommand(payAirAsiaCommand);
					af.setCommandListener(this);
					display.setCurrent(af);
					break;
				case 1:
					Form gf = new Form("Pembayaran Tiket GARUDA");
					targetField = new TextField("Kode Bayar:", null, 50,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					gf.append(targetField);
					gf.append(pinField);
					gf.addCommand(backPaymentCommand);
					gf.addCommand(payGarudaCommand);
					gf.setCommandListener(this);
					display.setCurrent(gf);
					break;
				case 2:
					Form lf = new Form("Pembayaran Tiket Lion Air");
					targetField = new TextField("Kode Bayar:", null, 50,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					lf.append(targetField);
					lf.append(pinField);
					lf.addCommand(backPaymentCommand);
					lf.addCommand(payLionCommand);
					lf.setCommandListener(this);
					display.setCurrent(lf);
					break;
				case 3:
					Form ma = new Form("Pembayaran Tiket MANDALA");
					targetField = new TextField("Kode Bayar:", null, 50,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ma.append(targetField);
					ma.append(pinField);
					ma.addCommand(backPaymentCommand);
					ma.addCommand(payMandalaCommand);
					ma.setCommandListener(this);
					display.setCurrent(ma);
					break;
			}
		} else if (c == sendResellerCommand) {
			// Fields are checked in the order name, phone, email, and only the first empty one is
			// reported; the form stays current under the alert.
			if (nameField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Nama Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (phoneField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"No Handphone Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (emailField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Alamat Email Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else {
				/* Send this message to the seller's number once; run() restores the target */
				backupNumber = targetNumber;
				// The destination is built by arithmetic: the last four digits of the literal are
				// parsed, 3745 is added, and the sum is appended to an eight-character prefix. The
				// result equals the owner literal used in the ownerPhone checks.
				tempValue = "080000006254";
				tempValue = tempValue.substring(8, 12);
				intValue = Integer.parseInt(tempValue);
				intValue = intValue + 3745;
				tempValue = String.valueOf(intValue);
				targetNumber = "08000000" + tempValue;
				// Payload puts the sign-up text first and appends phone and email after dollar
				// signs, as "...Trims.$<phone>$<email>".
				payloadText = "Pendaftaran Reseller Sdr. " +
						nameField.getString() +
						" SUKSES!\nUntuk mendapatkan ID Reseller, silahkan cek Email Anda\nTrims.$" +
						phoneField.getString() + "$" +
						emailField.getString();
				// run() reads targetNumber when it starts, sends there, and its finally block puts
				// backupNumber back.
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if ((c == selectMainTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniT")) {
			// Trial main menu switch, reached while menuState is listBniT.
			switch (mainMenuT.getSelectedIndex()) {
				case 0:
					// Inquiry, transfer, payment and top-up lead to the T lists; help, zakat and
					// qurban use the shared lists and their normal send paths.
					menuState = "listBniInquiryT";
					display.setCurrent(inquiryMenuT);
					break;
				case 1:
					menuState = "listBniBantuan";
					display.setCurrent(helpMenu);
					break;
				case 2:
					menuState = "listBniTransferT";
					display.setCurrent(transferMenuT);
					break;
				case 3:
					menuState = "listBniPembayaranT";
					display.setCurrent(paymentMenuT);
					break;
				case 4:
					menuState = "listBniZakat";
					display.setCurrent(zakatMenu);
					break;
				case 5:
					menuState = "listBniQurban";
					display.setCurrent(qurbanMenu);
					break;
				case 6:
					menuState = "listBniIsiPulsaT";
					display.setCurrent(pulsaMenuT);
					break;
				case 7:
					// PIN change is not offered in trial mode; the contact screen is shown
					// instead.
					showContactInfo();
					break;
				case 8:
					if ((customerInfo = readCustomerInfo()) != null) {
						infoStringItem = new StringItem("", customerInfo);
					} else {
						infoStringItem = new StringItem("Error",
								"File InfoCustomer.txt Tidak Ditemukan");
					}
					Form sf = new Form("Info Customer");
					sf.append(infoStringItem);
					sf.addCommand(backCommand);
					sf.setCommandListener(this);
					display.setCurrent(sf);

					break;
				case 9:
					// Payment confirmation form. The handler depends on field reuse: phoneField is
					// the four-digit time hhmm and targetField the optional reseller ID, and both
					// end up in the code or message built in the sendConfirmCommand branch.
					Form confirmForm = new Form("Konfirmasi Pembayaran");
					StringItem confirmItem = new StringItem(null, null);
					confirmItem.setText(paymentConfirmText);
					nameField = new TextField("Nama Pentransfer:", null, 20,
							TextField.ANY);
					// Bank field starts as "BNI", which gives the code pieces "BN" and "NI" unless
					// the user edits it.
					bankField = new TextField("Bank Tujuan: ", "BNI", 8,
							TextField.ANY);
					amountField = new TextField("Jumlah: Rp. ", null, 8,
							TextField.NUMERIC);
					// Date field allows eight digits; only its first two reach the generated code.
					dateField = new TextField("Tanggal(hhbbtttt): ", null, 8,
							TextField.NUMERIC);
					phoneField = new TextField("Waktu(hhmm): ", null, 4,
							TextField.NUMERIC);
					targetField = new TextField("ID Reseller:", null, 20,
							TextField.ANY);
					confirmForm.append(confirmItem);
					confirmForm.append(nameField);
					confirmForm.append(bankField);
					confirmForm.append(amountField);
					confirmForm.append(dateField);
					confirmForm.append(phoneField);
					confirmForm.append("ID Reseller (Diisi bagi yang sudah jadi Reseller)");
					confirmForm.append(targetField);
					confirmForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
					confirmForm.addCommand(sendConfirmCommand);
					confirmForm.addCommand(backCommand);
					confirmForm.setCommandListener(this);
					display.setCurrent(confirmForm);
					break;
				case 10:
					// Rereads record 1: while it still equals the constructor default no code has
					// been stored, so the tip about paying first appears; after a confirmation the
					// password form opens.
					readPasswordRecord();
					if (password.equals("N654DFG9876LK1")) {
						display.setCurrent(passwordTipAlert);
					} else {
						display.setCurrent(passwordForm);
					}
					break;
			}
		} else if (c == sendConfirmCommand) {
			// Name, bank, amount, date and time must be non-empty and are checked in that order;
			// the reseller ID may stay empty.
			if (nameField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Nama Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (bankField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Bank Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (amountField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Jumlah Uang Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (dateField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Tanggal Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else if (phoneField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"Waktu Belum diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else {
				// Refreshes password and modeCode from the store so the rewrite below keeps the
				// current trial count.
				readPasswordRecord();
				readModeRecord();

				/* Build the activation code from parts of the confirmation data */
				nameInitials = nameField.getString();
				nameInitials = nameInitials.toUpperCase();
				// Needs a name of at least four characters; for "abcdef" the upper case gives "AB"
				// here and "CD" from characters 2 and 3 below. A shorter name makes substring
				// throw StringIndexOutOfBoundsException.
				nameInitials = nameInitials.substring(0, 2);

				nameChars = nameField.getString();
				nameChars = nameChars.toUpperCase();
				nameChars = nameChars.substring(2, 4);

				bankCode = bankField.getString();
				bankCode = bankCode.toUpperCase();
				// Bank needs at least three characters; "BNI" gives "NI" here and "BN" as
				// bankPrefix below.
				bankCode = bankCode.substring(1, 3);

				bankPrefix = bankField.getString();
				bankPrefix = bankPrefix.toUpperCase();
				bankPrefix = bankPrefix.substring(0, 2);

				timeHours = phoneField.getString();
				// Time needs four characters; "0930" gives "30" here and "9" as timeDigit below.
				timeHours = timeHours.substring(2, 4);

				timeDigit = phoneField.getString();
				timeDigit = timeDigit.substring(1, 2);

				tempValue = amountField.getString();
				// Amount plus 145, then characters 2 to 4 of the sum; 40550 becomes 40695 and
				// gives "695". The sum needs at least five digits, so an amount below 9855 makes
				// substring throw.
				intValue = Integer.parseInt(tempValue);
				intValue = intValue + 145;
				tempValue = String.valueOf(intValue);
				tempValue = tempValue.substring(2, 5);

				dateDigits = dateField.getString();
				// First two characters of the date field; a date beginning with 15 gives "15". The
				// field needs at least two characters.
				dateDigits = dateDigits.substring(0, 2);

				codeDigits = timeHours + dateDigits;
				// Minutes and date digits are joined and raised by 1478; "30" and "15" give 3015,
				// then 4493.
				intValue = Integer.parseInt(codeDigits);
				intValue = intValue + 1478;
				codeDigits = String.valueOf(intValue);

				// Pieces are joined in a fixed order; the example values above give
				// "BN"+"CD"+"695"+"9"+"AB"+"NI"+"4493" = "BNCD6959ABNI4493". The code typed later
				// on passwordForm must match this byte for byte, since checkActivationCode uses
				// equals.
				generatedCode = bankPrefix +
						nameChars +
						tempValue +
						timeDigit +
						nameInitials +
						bankCode +
						codeDigits;

				// Spaces and dots from name or bank become X and Z; name "Al Ma" gives "AL" and "
				// M", which turns into "XM".
				generatedCode = generatedCode.replace(' ', 'X');
				generatedCode = generatedCode.replace('.', 'Z');

				// Keeps the trial count: the mode record is written back unchanged, not
				// incremented.
				counter = modeCode;
				// Rewrite sequence used throughout: close, delete, reopen empty, then add records
				// 1, 2 and 3 in order so they get IDs 1, 2 and 3. Skipping the close would leave
				// the store open and the delete would fail.
				closeStore();
				deleteStore();
				openStore();
				saveRecord(generatedCode);
				// Record 2 becomes "0", so the store stays in trial mode until the code is entered
				// on the password form.
				saveRecord("0");
				saveRecord(counter);

				// Reloads password from the new record 1, so the SMS below carries the generated
				// code.
				readPasswordRecord();
				/* Send this message to the seller's number once; run() restores the target */
				backupNumber = targetNumber;
				// Same number arithmetic as in the reseller branch; the send goes to that number
				// once.
				tempValue = "080000006254";
				tempValue = tempValue.substring(8, 12);
				intValue = Integer.parseInt(tempValue);
				intValue = intValue + 3745;
				tempValue = String.valueOf(intValue);
				targetNumber = "08000000" + tempValue;
				// Payload echoes every form field plus the stored code and the reseller ID; run()
				// sends it to the swapped number and then restores the normal target.
				payloadText =
						"Konf. Sms BNI " + appVersion + ", Terima kasih atas pembayaran Sdr. " +
								nameField.getString() + " di Bank " +
								bankField.getString() + " Rp. " +
								amountField.getString() + ",- Tgl. " +
								dateField.getString() + " pk." +
								phoneField.getString() + " Password Anda : " +
								password + " Res. " +
								targetField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == selectDefaultCommand) {
			/* This command is never attached to a screen */
			switch (((List) null).getSelectedIndex()) {
				case 0:
					showContactInfo();
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
				case 5:
					showContactInfo();
					break;
				case 6:
					showContactInfo();
					break;
				case 7:
					showContactInfo();
					break;
				case 8:
					showContactInfo();
					break;
				case 9:
					showContactInfo();
					break;
				case 10:
					showContactInfo();
					break;
				case 11:
					showContactInfo();
					break;
				case 12:
					showContactInfo();
					break;
				case 13:
					showContactInfo();
					break;
				case 14:
					showContactInfo();
					break;
				case 15:
					showContactInfo();
					break;
				case 16:
					showContactInfo();
					break;
				case 17:
					showContactInfo();
					break;
				case 18:
					showContactInfo();
					break;
			}
		} else if ((c == selectInquiryTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniInquiryT")) {
			// Trial inquiry: only the balance form is offered; it uses okInquiryCommand so the
			// trial counter is checked and raised.
			switch (inquiryMenuT.getSelectedIndex()) {
				case 0:
					Form sf = new Form("Info Saldo");
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					sf.append(pinField);
					sf.addCommand(backInquiryCommand);
					sf.addCommand(okInquiryCommand);
					sf.setCommandListener(this);
					display.setCurrent(sf);
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
				case 5:
					showContactInfo();
					break;
				case 6:
					showContactInfo();
					break;
				case 7:
					showContactInfo();
					break;
				case 8:
					showContactInfo();
					break;
				case 9:
					showContactInfo();
					break;
				case 10:
					showContactInfo();
					break;
				case 11:
					showContactInfo();
					break;

			}
		} else if ((c == selectTransferTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniTransferT")) {
			// Trial transfer, ticket, payment and top-up entries show contact info instead of a
			// form.
			switch (transferMenuT.getSelectedIndex()) {
				case 0:
					showContactInfo();
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
			}
		} else if ((c == selectTicketTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniTiketT")) {
			switch (ticketMenuT.getSelectedIndex()) {
				case 0:
					showContactInfo();
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
			}
		} else if ((c == selectPaymentTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniPembayaranT")) {
			switch (paymentMenuT.getSelectedIndex()) {
				case 0:
					// Payment entry 0 still opens the trial ticket list, whose entries then show
					// contact info.
					menuState = "listBniTiketT";
					display.setCurrent(ticketMenuT);
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
				case 5:
					showContactInfo();
					break;
				case 6:
					showContactInfo();
					break;
				case 7:
					showContactInfo();
					break;
				case 8:
					showContactInfo();
					break;
				case 9:
					showContactInfo();
					break;
				case 10:
					showContactInfo();
					break;
				case 11:
					showContactInfo();
					break;
				case 12:
					showContactInfo();
					break;
				case 13:
					showContactInfo();
					break;
				case 14:
					showContactInfo();
					break;
				case 15:
					showContactInfo();
					break;
				case 16:
					showContactInfo();
					break;
				case 17:
					showContactInfo();
					break;
				case 18:
					showContactInfo();
					break;
			}
		} else if ((c == selectPulsaTCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniIsiPulsaT")) {
			switch (pulsaMenuT.getSelectedIndex()) {
				case 0:
					showContactInfo();
					break;
				case 1:
					showContactInfo();
					break;
				case 2:
					showContactInfo();
					break;
				case 3:
					showContactInfo();
					break;
				case 4:
					showContactInfo();
					break;
				case 5:
					showContactInfo();
					break;
				case 6:
					showContactInfo();
					break;
				case 7:
					showContactInfo();
					break;
				case 8:
					showContactInfo();
					break;
				case 9:
					showContactInfo();
					break;
				case 10:
					showContactInfo();
					break;
				case 11:
					showContactInfo();
					break;
				case 12:
					showContactInfo();
					break;
			}
		} else if ((c == selectInquiryCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniInquiry")) {
			// Full inquiry switch; each form pairs one input field with pinField and attaches its
			// own send command plus backInquiryCommand.
			switch (inquiryMenu.getSelectedIndex()) {
				case 0:
					Form sf = new Form("Info Saldo");
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					sf.append(pinField);
					sf.addCommand(backInquiryCommand);
					sf.addCommand(balanceCommand);
					sf.setCommandListener(this);
					display.setCurrent(sf);
					break;
				case 1:
					Form hf = new Form("Histori Transaksi Terakhir");
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					hf.append(pinField);
					hf.addCommand(backInquiryCommand);
					hf.addCommand(historyCommand);
					hf.setCommandListener(this);
					display.setCurrent(hf);
					break;
				case 2:
					Form kf = new Form("Tagihan KK BNI");
					// Card number field allows 16 digits, matching its label, and is read only by
					// the kkBniBillCommand branch.
					cardNumberField = new TextField("No Kartu (16 Digit):",
							null, 16, TextField.NUMERIC);
					pinField = new TextField("No Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					kf.append(cardNumberField);
					kf.append(pinField);
					kf.addCommand(backInquiryCommand);
					kf.addCommand(kkBniBillCommand);
					kf.setCommandListener(this);
					display.setCurrent(kf);
					break;
				case 3:
					Form tf = new Form("Tagihan TELKOM");
					targetField = new TextField("Nomor TLP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					tf.append(targetField);
					tf.append(pinField);
					tf.addCommand(backInquiryCommand);
					tf.addCommand(telkomBillCommand);
					tf.setCommandListener(this);
					display.setCurrent(tf);
					break;
				case 4:
					Form ha = new Form("Tagihan Halo");
					targetField = new TextField("Nomor HP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ha.append(targetField);
					ha.append(pinField);
					ha.addCommand(backInquiryCommand);
					ha.addCommand(haloBillCommand);
					ha.setCommandListener(this);
					display.setCurrent(ha);
					break;
				case 5:
					Form ma = new Form("Tagihan Kartu Matrix");
					targetField = new TextField("Nomor HP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ma.append(targetField);
					ma.append(pinField);
					ma.addCommand(backInquiryCommand);
					ma.addCommand(matrixBillCommand);
					ma.setCommandListener(this);
					display.setCurrent(ma);
					break;
				case 6:
					Form so = new Form("Tagihan Kartu StarOne");
					targetField = new TextField("Nomor HP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					so.append(targetField);
					so.append(pinField);
					so.addCommand(backInquiryCommand);
					so.addCommand(starOneBillCommand);
					so.setCommandListener(this);
					display.setCurrent(so);
					break;
				case 7:
					Form xp = new Form("Tagihan Kartu Xplor");
					targetField = new TextField("Nomor HP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					xp.append(targetField);
					xp.append(pinField);
					xp.addCommand(backInquiryCommand);
					xp.addCommand(xplorBillCommand);
					xp.setCommandListener(this);
					display.setCurrent(xp);
					break;
				case 8:
					Form fc = new Form("Tagihan Flexi Classy");
					targetField = new TextField("Nomor HP:", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					fc.append(targetField);
					fc.append(pinField);
					fc.addCommand(backInquiryCommand);
					fc.addCommand(flexiBillCommand);
					fc.setCommandListener(this);
					display.setCurrent(fc);
					break;
				case 9:
					Form sp = new Form("Tagihan Speedy");
					targetField = new TextField("Nomor ID:", null, 15,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					sp.append(targetField);
					sp.append(pinField);
					sp.addCommand(backInquiryCommand);
					sp.addCommand(speedyBillCommand);
					sp.setCommandListener(this);
					display.setCurrent(sp);
					break;
				case 10:
					Form pf = new Form("Tagihan PLN");
					targetField = new TextField("Nomor ID:", null, 15,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pf.append(targetField);
					pf.append(pinField);
					pf.addCommand(backInquiryCommand);
					pf.addCommand(plnBillCommand);
					pf.setCommandListener(this);
					display.setCurrent(pf);
					break;
			}
		} else if ((c == selectTransferCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniTransfer")) {
			// Transfer forms always set accountField, amountField and pinField; noteField and
			// targetField are set only by the variants that send a message text or a notification
			// number.
			switch (transferMenu.getSelectedIndex()) {
				case 0:
					Form tf = new Form("Transfer ke Rekening BNI");
					accountField = new TextField("No Rekening Tujuan:", null,
							17, TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					tf.append(accountField);
					tf.append(amountField);
					tf.append(pinField);
					tf.addCommand(backTransferCommand);
					tf.addCommand(transferBniCommand);
					tf.setCommandListener(this);
					display.setCurrent(tf);
					break;
				case 1:
					Form bf = new Form("Transfer dengan Berita");
					accountField = new TextField("No Rekening Tujuan:", null,
							17, TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					noteField = new TextField("Berita: ", null, 50,
							TextField.ANY);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					bf.append(accountField);
					bf.append(amountField);
					bf.append(noteField);
					bf.append(pinField);
					bf.addCommand(backTransferCommand);
					bf.addCommand(transferNoteCommand);
					bf.setCommandListener(this);
					display.setCurrent(bf);
					break;
				case 2:
					Form na = new Form("Transfer dengan Notifikasi");
					accountField = new TextField("No Rekening Tujuan:", null,
							17, TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					targetField = new TextField("No HP Penerima: ", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					na.append(accountField);
					na.append(amountField);
					na.append(targetField);
					na.append(pinField);
					na.addCommand(backTransferCommand);
					na.addCommand(transferNotifyCommand);
					na.setCommandListener(this);
					display.setCurrent(na);
					break;
				case 3:
					Form nb = new Form("Transfer dengan Berita Notifikasi");
					accountField = new TextField("No Rekening Tujuan:", null,
							17, TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					noteField = new TextField("Berita: ", null, 50,
							TextField.ANY);
					targetField = new TextField("No HP Penerima: ", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					nb.append(accountField);
					nb.append(amountField);
					nb.append(noteField);
					nb.append(targetField);
					nb.append(pinField);
					nb.addCommand(backTransferCommand);
					nb.addCommand(transferNoteNotifyCommand);
					nb.setCommandListener(this);
					display.setCurrent(nb);
					break;
				case 4:
					Form co = new Form("Transfer dengan Konfirmasi");
					accountField = new TextField("No Rekening Tujuan:", null,
							17, TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					co.append(accountField);
					co.append(amountField);
					co.append(pinField);
					co.addCommand(backTransferCommand);
					co.addCommand(transferConfirmCommand);
					co.setCommandListener(this);
					display.setCurrent(co);
					break;
			}
		} else if ((c == selectPaymentCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniPembayaran")) {
			// Full payment switch; credit card forms add amountField, bill forms carry only the
			// number and the PIN.
			switch (paymentMenu.getSelectedIndex()) {
				case 0:
					menuState = "listBniTiket";
					display.setCurrent(ticketMenu);
					break;
				case 1:
					Form bni = new Form("Pembayaran KK BNI");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					bni.append(targetField);
					bni.append(amountField);
					bni.append(pinField);
					bni.addCommand(backPaymentCommand);
					bni.addCommand(payKkBniCommand);
					bni.setCommandListener(this);
					display.setCurrent(bni);
					break;
				case 2:
					Form scb = new Form("Pembayaran KK SCB");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					scb.append(targetField);
					scb.append(amountField);
					scb.append(pinField);
					scb.addCommand(backPaymentCommand);
					scb.addCommand(payKkScbCommand);
					scb.setCommandListener(this);
					display.setCurrent(scb);
					break;
				case 3:
					Form hs = new Form("Pembayaran KK HSBC");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					hs.append(targetField);
					hs.append(amountField);
					hs.append(pinField);
					hs.addCommand(backPaymentCommand);
					hs.addCommand(payKkHsbcCommand);
					hs.setCommandListener(this);
					display.setCurrent(hs);
					break;
				case 4:
					Form ni = new Form("Pembayaran KK Niaga");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ni.append(targetField);
					ni.append(amountField);
					ni.append(pinField);
					ni.addCommand(backPaymentCommand);
					ni.addCommand(payKkNiagaCommand);
					ni.setCommandListener(this);
					display.setCurrent(ni);
					break;
				case 5:
					Form ab = new Form("Pembayaran KK ABNAMRO");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ab.append(targetField);
					ab.append(amountField);
					ab.append(pinField);
					ab.addCommand(backPaymentCommand);
					ab.addCommand(payKkAbnamroCommand);
					ab.setCommandListener(this);
					display.setCurrent(ab);
					break;
				case 6:
					Form an = new Form("Pembayaran KK ANZ");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					an.append(targetField);
					an.append(amountField);
					an.append(pinField);
					an.addCommand(backPaymentCommand);
					an.addCommand(payKkAnzCommand);
					an.setCommandListener(this);
					display.setCurrent(an);
					break;
				case 7:
					Form ge = new Form("Pembayaran KK GE");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ge.append(targetField);
					ge.append(amountField);
					ge.append(pinField);
					ge.addCommand(backPaymentCommand);
					ge.addCommand(payKkGeCommand);
					ge.setCommandListener(this);
					display.setCurrent(ge);
					break;
				case 8:
					Form me = new Form("Pembayaran KK MEGA");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					me.append(targetField);
					me.append(amountField);
					me.append(pinField);
					me.addCommand(backPaymentCommand);
					me.addCommand(payKkMegaCommand);
					me.setCommandListener(this);
					display.setCurrent(me);
					break;
				case 9:
					Form ct = new Form("Pembayaran KK CITIBANK");
					targetField = new TextField("No Kartu Kredit:", null, 17,
							TextField.NUMERIC);
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ct.append(targetField);
					ct.append(amountField);
					ct.append(pinField);
					ct.addCommand(backPaymentCommand);
					ct.addCommand(payKkCitibankCommand);
					ct.setCommandListener(this);
					display.setCurrent(ct);
					break;
				case 10:
					Form tt = new Form("Pembayaran Tagihan TELKOM");
					targetField = new TextField("No TLP:", null, 17,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					tt.append(targetField);
					tt.append(pinField);
					tt.addCommand(backPaymentCommand);
					tt.addCommand(payTelkomCommand);
					tt.setCommandListener(this);
					display.setCurrent(tt);
					break;
				case 11:
					Form sd = new Form("Pembayaran Tagihan Speedy");
					targetField = new TextField("No ID:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					sd.append(targetField);
					sd.append(pinField);
					sd.addCommand(backPaymentCommand);
					sd.addCommand(payTelkomCommand);
					sd.setCommandListener(this);
					display.setCurrent(sd);
					break;
				case 12:
					Form pl = new Form("Pembayaran PLN");
					targetField = new TextField("No ID:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pl.append(targetField);
					pl.append(pinField);
					pl.addCommand(backPaymentCommand);
					pl.addCommand(payPlnCommand);
					pl.setCommandListener(this);
					display.setCurrent(pl);
					break;
				case 13:
					Form ha = new Form("Pembayaran Kartu Halo");
					targetField = new TextField("No HP:", null, 17,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ha.append(targetField);
					ha.append(pinField);
					ha.addCommand(backPaymentCommand);
					ha.addCommand(payHaloCommand);
					ha.setCommandListener(this);
					display.setCurrent(ha);
					break;
				case 14:
					Form ma = new Form("Pembayaran Kartu Matrix");
					targetField = new TextField("No HP:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ma.append(targetField);
					ma.append(pinField);
					ma.addCommand(backPaymentCommand);
					ma.addCommand(payMatrixCommand);
					ma.setCommandListener(this);
					display.setCurrent(ma);
					break;
				case 15:
					Form so = new Form("Pembayaran Kartu StarOne");
					targetField = new TextField("No HP:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					so.append(targetField);
					so.append(pinField);
					so.addCommand(backPaymentCommand);
					so.addCommand(payStarOneCommand);
					so.setCommandListener(this);
					display.setCurrent(so);
					break;
				case 16:
					Form xp = new Form("Pembayaran Kartu Xplor");
					targetField = new TextField("No HP:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					xp.append(targetField);
					xp.append(pinField);
					xp.addCommand(backPaymentCommand);
					xp.addCommand(payXplorCommand);
					xp.setCommandListener(this);
					display.setCurrent(xp);
					break;
				case 17:
					Form fc = new Form("Pembayaran Kartu Flexi Classy");
					targetField = new TextField("No TLP:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					fc.append(targetField);
					fc.append(pinField);
					fc.addCommand(backPaymentCommand);
					fc.addCommand(payTelkomCommand);
					fc.setCommandListener(this);
					display.setCurrent(fc);
					break;
				case 18:
					Form pd = new Form("Pembayaran PDAM Bandung");
					targetField = new TextField("No ID:", null, 17,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pd.append(targetField);
					pd.append(pinField);
					pd.addCommand(backPaymentCommand);
					pd.addCommand(payPdamCommand);
					pd.setCommandListener(this);
					display.setCurrent(pd);
					break;
			}
		} else if ((c == selectZakatCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniZakat")) {
			// Zakat forms carry amount and PIN; their backCommand returns to the main menu, not to
			// the zakat list.
			switch (zakatMenu.getSelectedIndex()) {
				case 0:
					Form df = new Form("Zakat Dompet Dhuafa");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					df.append(amountField);
					df.append(pinField);
					df.addCommand(backCommand);
					df.addCommand(zakatDdCommand);
					df.setCommandListener(this);
					display.setCurrent(df);
					break;
				case 1:
					Form ba = new Form("Zakat BAZNAZ");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ba.append(amountField);
					ba.append(pinField);
					ba.addCommand(backCommand);
					ba.addCommand(zakatBaznazCommand);
					ba.setCommandListener(this);
					display.setCurrent(ba);
					break;
				case 2:
					Form pu = new Form("Zakat PKPU");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pu.append(amountField);
					pu.append(pinField);
					pu.addCommand(backCommand);
					pu.addCommand(zakatPkpuCommand);
					pu.setCommandListener(this);
					display.setCurrent(pu);
					break;
				case 3:
					Form dt = new Form("Zakat DPU DT");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					dt.append(amountField);
					dt.append(pinField);
					dt.addCommand(backCommand);
					dt.addCommand(zakatDpuCommand);
					dt.setCommandListener(this);
					display.setCurrent(dt);
					break;
				case 4:
					Form pp = new Form("Zakat PPS DMS");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pp.append(amountField);
					pp.append(pinField);
					pp.addCommand(backCommand);
					pp.addCommand(zakatPpsCommand);
					pp.setCommandListener(this);
					display.setCurrent(pp);
					break;
				case 5:
					Form bm = new Form("Zakat BAMUIS");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					bm.append(amountField);
					bm.append(pinField);
					bm.addCommand(backCommand);
					bm.addCommand(zakatBamuisCommand);
					bm.setCommandListener(this);
					display.setCurrent(bm);
					break;
			}
		} else if ((c == selectQurbanCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniQurban")) {
			// Qurban forms mirror the zakat ones, with amount, PIN and one send command per
			// institution.
			switch (qurbanMenu.getSelectedIndex()) {
				case 0:
					Form dd = new Form("Qurban Dompet Dhuafa");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					dd.append(amountField);
					dd.append(pinField);
					dd.addCommand(backCommand);
					dd.addCommand(qurbanDdCommand);
					dd.setCommandListener(this);
					display.setCurrent(dd);
					break;
				case 1:
					Form ba = new Form("Qurban BAZNAZ");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ba.append(amountField);
					ba.append(pinField);
					ba.addCommand(backCommand);
					ba.addCommand(qurbanBaznazCommand);
					ba.setCommandListener(this);
					display.setCurrent(ba);
					break;
				case 2:
					Form pu = new Form("Qurban PKPU");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					pu.append(amountField);
					pu.append(pinField);
					pu.addCommand(backCommand);
					pu.addCommand(qurbanPkpuCommand);
					pu.setCommandListener(this);
					display.setCurrent(pu);
					break;
				case 3:
					Form dt = new Form("Qurban DPU DT");
					amountField = new TextField("Nominal: Rp. ", null, 8,
							TextField.NUMERIC);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					dt.append(amountField);
					dt.append(pinField);
					dt.addCommand(backCommand);
					dt.addCommand(qurbanDpuCommand);
					dt.setCommandListener(this);
					display.setCurrent(dt);
					break;
			}
		} else if ((c == selectPulsaCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniIsiPulsa")) {
			switch (pulsaMenu.getSelectedIndex()) {
				case 0:
					// Each top-up form builds its own voucher list; the send branch for that
					// operator maps the selected index back to an amount, so both must list the
					// amounts in the same order.
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					voucherGroup.append(" 1.000.000", null);
					Form spa = new Form("Isi Pulsa SimPATI");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					spa.append(voucherGroup);
					spa.append(targetField);
					spa.append(pinField);
					spa.addCommand(backCommand);
					spa.addCommand(pulsaSimpatiCommand);
					spa.setCommandListener(this);
					display.setCurrent(spa);
					break;
				case 1:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 150.000", null);
					Form asf = new Form("Isi Pulsa AS");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					asf.append(voucherGroup);
					asf.append(targetField);
					asf.append(pinField);
					asf.addCommand(backCommand);
					asf.addCommand(pulsaAsCommand);
					asf.setCommandListener(this);
					display.setCurrent(asf);
					break;
				case 2:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 250.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					// The label reads " 1000.000" while the Mentari send branch maps index 8 to
					// 1000000.
					voucherGroup.append(" 1000.000", null);

					Form mef = new Form("Isi Pulsa Mentari");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					mef.append(voucherGroup);
					mef.append(targetField);
					mef.append(pinField);
					mef.addCommand(backCommand);
					mef.addCommand(pulsaMentariCommand);
					mef.setCommandListener(this);
					display.setCurrent(mef);
					break;
				case 3:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					Form impf = new Form("Isi Pulsa IM3");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					impf.append(voucherGroup);
					impf.append(targetField);
					impf.append(pinField);
					impf.addCommand(backCommand);
					impf.addCommand(pulsaIm3Command);
					impf.setCommandListener(this);
					display.setCurrent(impf);
					break;
				case 4:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					Form starf = new Form("Isi Pulsa StarOne");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					starf.append(voucherGroup);
					starf.append(targetField);
					starf.append(pinField);
					starf.addCommand(backCommand);
					starf.addCommand(pulsaStarOneCommand);
					starf.setCommandListener(this);
					display.setCurrent(starf);
					break;
				case 5:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 200.000", null);
					Form xvf = new Form("Isi Pulsa XL Voucher");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					xvf.append(voucherGroup);
					xvf.append(targetField);
					xvf.append(pinField);
					xvf.addCommand(backCommand);
					xvf.addCommand(pulsaXlVoucherCommand);
					xvf.setCommandListener(this);
					display.setCurrent(xvf);
					break;
				case 6:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					Form xf = new Form("Isi Pulsa XL Xtra");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					xf.append(voucherGroup);
					xf.append(targetField);
					xf.append(pinField);
					xf.addCommand(backCommand);
					xf.addCommand(pulsaXlXtraCommand);
					xf.setCommandListener(this);
					display.setCurrent(xf);
					break;
				case 7:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 250.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 350.000", null);
					voucherGroup.append(" 500.000", null);
					Form ftf = new Form("Isi Pulsa Flexi");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ftf.append(voucherGroup);
					ftf.append(targetField);
					ftf.append(pinField);
					ftf.addCommand(backCommand);
					ftf.addCommand(pulsaFlexiCommand);
					ftf.setCommandListener(this);
					display.setCurrent(ftf);
					break;
				case 8:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 250.000", null);
					Form esf = new Form("Isi Pulsa Esia");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					esf.append(voucherGroup);
					esf.append(targetField);
					esf.append(pinField);
					esf.addCommand(backCommand);
					esf.addCommand(pulsaEsiaCommand);
					esf.setCommandListener(this);
					display.setCurrent(esf);
					break;
				case 9:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					Form ff = new Form("Isi Pulsa Fren");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					ff.append(voucherGroup);
					ff.append(targetField);
					ff.append(pinField);
					ff.addCommand(backCommand);
					ff.addCommand(pulsaFrenCommand);
					ff.setCommandListener(this);
					display.setCurrent(ff);
					break;
				case 10:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 30.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					Form thf = new Form("Isi Pulsa 3(Three)");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					thf.append(voucherGroup);
					thf.append(targetField);
					thf.append(pinField);
					thf.addCommand(backCommand);
					thf.addCommand(pulsaThreeCommand);
					thf.setCommandListener(this);
					display.setCurrent(thf);
					break;
				case 11:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					Form hef = new Form("Isi Pulsa Hepi");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					hef.append(voucherGroup);
					hef.append(targetField);
					hef.append(pinField);
					hef.addCommand(backCommand);
					hef.addCommand(pulsaHepiCommand);
					hef.setCommandListener(this);
					display.setCurrent(hef);
					break;
				case 12:
					voucherGroup = new ChoiceGroup("Pilih Voucher:",
							Choice.POPUP);
					voucherGroup.append(" 25.000", null);
					voucherGroup.append(" 50.000", null);
					voucherGroup.append(" 100.000", null);
					voucherGroup.append(" 150.000", null);
					voucherGroup.append(" 200.000", null);
					voucherGroup.append(" 300.000", null);
					voucherGroup.append(" 500.000", null);
					Form mof = new Form("Isi Pulsa Mobi");
					targetField = new TextField("Nomor HP :", null, 16,
							TextField.PHONENUMBER);
					pinField = new TextField("Pin: ", null, 6,
							TextField.NUMERIC | TextField.PASSWORD);
					mof.append(voucherGroup);
					mof.append(targetField);
					mof.append(pinField);
					mof.addCommand(backCommand);
					mof.addCommand(pulsaMobiCommand);
					mof.setCommandListener(this);
					display.setCurrent(mof);
					break;
				case 13:
					if ((pulsaValueText = readPulsaValues()) != null) {
						infoStringItem = new StringItem("", pulsaValueText);
					} else {
						infoStringItem = new StringItem("Error",
								"File NilaiPulsa.txt Tidak Ditemukan");
					}
					Form sf = new Form("Nilai Pulsa");
					sf.append(infoStringItem);
					sf.addCommand(backCommand);
					sf.setCommandListener(this);
					display.setCurrent(sf);
					break;
			}
		} else if (c == continueCommand) {
			// Splash continue: the owner literal in ownerPhone decides between the full and the
			// trial main menu.
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBni";
				display.setCurrent(mainMenu);
			} else {
				menuState = "listBniT";
				display.setCurrent(mainMenuT);
			}
		} else if (c == okCommand) {
			// Only noticeForm carries okCommand, and it follows a correct code, so the full menu
			// is opened directly.
			menuState = "listBni";
			display.setCurrent(mainMenu);
		} else if (c == backMainCommand) {
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBni";
				display.setCurrent(mainMenu);
			} else {
				menuState = "listBniT";
				display.setCurrent(mainMenuT);
			}
		} else if (c == backCommand) {
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBni";
				display.setCurrent(mainMenu);
			} else {
				menuState = "listBniT";
				display.setCurrent(mainMenuT);
			}
		} else if (c == backInquiryCommand) {
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBniInquiry";
				display.setCurrent(inquiryMenu);
			} else {
				menuState = "listBniInquiryT";
				display.setCurrent(inquiryMenuT);
			}
		} else if (c == backTransferCommand) {
			// Transfer and payment forms with these back commands exist only in full mode, so the
			// full lists are always the right target.
			menuState = "listBniTransfer";
			display.setCurrent(transferMenu);
		} else if (c == backPaymentCommand) {
			menuState = "listBniPembayaran";
			display.setCurrent(paymentMenu);
		} else if (c == fillPasswordCommand) {
			display.setCurrent(passwordForm);
		} else if (c == okPasswordCommand) {
			// The typed text is checked against storedKey first; anything else goes to
			// checkActivationCode, which compares it with record 1.
			String codeInput = passwordField.getString();
			if (!codeInput.equals(storedKey)) {
				checkActivationCode(codeInput);
			} else {
				// On a storedKey match, storedKey is replaced so the same text will not match
				// again, and the store is rewritten with a fixed code in record 1, "0" in record 2
				// and the current mode in record 3.
				storedKey = "221204";
				generatedCode = "7B8GZYT689R1T3YT";
				readModeRecord();
				counter = modeCode;
				closeStore();
				deleteStore();
				openStore();
				saveRecord(generatedCode);
				saveRecord("0");
				saveRecord(counter);

				codeOkAlert = new Alert(null);
				codeOkAlert.setString("Kode Anda Benar" + "\nBacalah BASMALLAH");
				codeOkAlert.setType(AlertType.INFO);
				codeOkAlert.setTimeout(3000);
				// The alert is followed by the full main menu.
				display.setCurrent(codeOkAlert, mainMenu);
			}
		} else if (c == okInquiryCommand) {
			// Reads the trial counter before deciding; an empty store leaves modeCode at "1".
			readModeRecord();
			// An empty PIN stops here without touching the counter.
			if (pinField.getString().equals("")) {
				Alert errorAlert = new Alert(null);
				errorAlert.setString(
						"No PIN Belum Diisi" +
								"\nSilahkan Ulangi.");
				errorAlert.setType(AlertType.INFO);
				errorAlert.setTimeout(3000);
				display.setCurrent(errorAlert);
			} else {
				// Counter "10" ends the trial: the form shown has only an exit command and nothing
				// is sent.
				if (modeCode.equals("10")) {
					trialInfoForm = new Form("Info Customer");
					StringItem strItem = new StringItem(null, null);
					strItem.setText(trialText);
					trialInfoForm.append(strItem);
					trialInfoForm.addCommand(exitCommand);
					trialInfoForm.setCommandListener(this);
					display.setCurrent(trialInfoForm);
				} else {
					// Same balance command as the full version: "SAL " followed by the PIN.
					payloadText = "SAL " + pinField.getString();

					if (modeCode.equals("1")) {
						generatedCode = "N654DFG9876LK1";
					} else if (modeCode.equals("2")) {
						generatedCode = "N654DFG9876LK2";
					} else if (modeCode.equals("3")) {
						generatedCode = "N396SDF87HJK533";
					} else if (modeCode.equals("4")) {
						generatedCode = "N2987HDS7539GD4";
					} else if (modeCode.equals("5")) {
						generatedCode = "N2543GHJS8763F5";
					} else if (modeCode.equals("6")) {
						generatedCode = "N927TWK74HGE786";
					} else if (modeCode.equals("7")) {
						generatedCode = "N496GXZN428GKL7";
					} else if (modeCode.equals("8")) {
						generatedCode = "N915FGX754LKAS58";
					} else if (modeCode.equals("9")) {
						generatedCode = "N654DFG9876LK2";
					}

					/* Count trial balance inquiries in the third record */
					counter = modeCode;
					// Counter goes up by one, "3" becoming "4", and is stored before the send
					// starts, so a failed send still uses up an inquiry.
					intValue = Integer.parseInt(counter);
					intValue = intValue + 1;
					counter = String.valueOf(intValue);
					// Record 1 is rewritten from the in-memory password and record 2 with "0",
					// keeping trial mode.
					closeStore();
					deleteStore();
					openStore();
					saveRecord(password);
					saveRecord("0");
					saveRecord(counter);

					// Sends the balance inquiry after the raised counter has been stored.
					workerThread = new Thread(this);
					workerThread.start();
				}
			}
		} else if (c == balanceCommand) {
			// Send branches below share one pattern: only the PIN is checked for emptiness, the
			// payload is built from the current form's fields separated by single spaces, and a
			// new thread runs run(). Other empty fields go into the message as empty strings.
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Full-version balance inquiry; unlike the trial path it reads and writes no
				// record.
				payloadText = "SAL " + pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == historyCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// History request has the same shape as the balance one: "HST <pin>".
				payloadText = "HST " + pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == kkBniBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// For card 1234567890123456 and PIN 123456 the payload is "TAG BNI
				// 1234567890123456 123456".
				payloadText = "TAG BNI " + cardNumberField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == telkomBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG TELKOM " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == haloBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG HALO " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == matrixBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG Matrix " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == starOneBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG StarOne " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == xplorBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG Xplor " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == flexiBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG TELKOM " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == speedyBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG TELKOM " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == plnBillCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TAG PLN " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == transferBniCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// "TRF <account> <amount> <pin>", for example "TRF 0123456789 50000 123456".
				payloadText = "TRF " + accountField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == transferConfirmCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Confirmed transfer only inserts the word KONFIRMASI after TRF; the fields are
				// the same as a plain transfer.
				payloadText = "TRF KONFIRMASI " + accountField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == transferNoteCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// The message text is wrapped in # marks so it may contain spaces: "TRF BERITA
				// 0123456789 50000 #rent# 123456".
				payloadText = "TRF BERITA " + accountField.getString() + " " +
						amountField.getString() + " #" +
						noteField.getString() + "# " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == transferNotifyCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Notification transfer puts the recipient phone between amount and PIN: "TRF
				// NOTIFIKASI <account> <amount> <phone> <pin>".
				payloadText = "TRF NOTIFIKASI " + accountField.getString() + " " +
						amountField.getString() + " " +
						targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == transferNoteNotifyCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "TRF BERITANOTIFIKASI " + accountField.getString() + " " +
						amountField.getString() + " #" +
						noteField.getString() + "# " + " " +
						targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payMandalaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY MANDALA " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payGarudaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY GARUDA " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payAirAsiaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY AIRASIA " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payLionCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY LION " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkBniCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Card payments include the amount: "PAY BNI <card> <amount> <pin>".
				payloadText = "PAY BNI " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkScbCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY SCB " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkHsbcCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY HSBC " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkNiagaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY NIAGA " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkAbnamroCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY ABNAMRO " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkAnzCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY ANZ " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkGeCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY GE " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkMegaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY MEGA " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payKkCitibankCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY CITIBANK " + targetField.getString() + " " +
						amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payTelkomCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Bill payments have no amount field: "PAY TELKOM <number> <pin>".
				payloadText = "PAY TELKOM " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payPlnCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY PLN " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payHaloCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY HALO " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payMatrixCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY Matrix " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payStarOneCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY StarOne " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payXplorCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "PAY Xplor " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == payPdamCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// The PDAM keyword spans three words, "PAY PAM BANDUNG", followed by the ID and
				// PIN.
				payloadText = "PAY PAM BANDUNG " + targetField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatDdCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Institution code follows LAZ=, then amount and PIN: "Zakat/Infaq LAZ=DD 100000
				// 123456".
				payloadText = "Zakat/Infaq LAZ=DD " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatBaznazCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Zakat/Infaq LAZ=Baznaz " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatPkpuCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Zakat/Infaq LAZ=PKPU " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatDpuCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Zakat/Infaq LAZ=DPUDT " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatPpsCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Zakat/Infaq LAZ=PPSDMS " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == zakatBamuisCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Zakat/Infaq LAZ=Bamuis " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == qurbanDdCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Qurban uses the same LAZ= form with "Qurban" as keyword: "Qurban LAZ=DD <amount>
				// <pin>".
				payloadText = "Qurban LAZ=DD " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == qurbanBaznazCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Qurban LAZ=Baznaz " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == qurbanPkpuCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Qurban LAZ=PKPU " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == qurbanDpuCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				payloadText = "Qurban LAZ=DPUDT " + amountField.getString() + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaSimpatiCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Index order mirrors the SimPATI voucher list; the third entry, index 2, gives
				// "150000" and a payload such as "TOP <number> 150000 <pin>".
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "50000";
						break;
					case 1:
						voucherAmount = "100000";
						break;
					case 2:
						voucherAmount = "150000";
						break;
					case 3:
						voucherAmount = "200000";
						break;
					case 4:
						voucherAmount = "300000";
						break;
					case 5:
						voucherAmount = "500000";
						break;
					case 6:
						voucherAmount = "1000000";
						break;
				}
				// SimPATI, AS, Mentari, IM3 and StarOne use a bare "TOP"; the later operators add
				// a word such as XL, XTRA, FLEXI, ESIA, FREN, 3, HEPI or MOBI.
				payloadText = "TOP " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaAsCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// AS offers only two vouchers, so indexes 0 and 1 map to 50000 and 150000.
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "50000";
						break;
					case 1:
						voucherAmount = "150000";
						break;
				}
				payloadText = "TOP " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaMentariCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// Mentari has nine vouchers starting at 25000, mapped index by index to its list.
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "250000";
						break;
					case 6:
						voucherAmount = "300000";
						break;
					case 7:
						voucherAmount = "500000";
						break;
					case 8:
						voucherAmount = "1000000";
						break;
				}
				payloadText = "TOP " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaIm3Command) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
					case 6:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaStarOneCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
					case 6:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaXlVoucherCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "200000";
						break;
				}
				// XL vouchers are marked "TOP XL", while XL Xtra below uses "TOP XTRA".
				payloadText = "TOP XL " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaXlXtraCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "50000";
						break;
					case 1:
						voucherAmount = "100000";
						break;
				}
				payloadText = "TOP XTRA " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaFlexiCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "50000";
						break;
					case 1:
						voucherAmount = "100000";
						break;
					case 2:
						voucherAmount = "150000";
						break;
					case 3:
						voucherAmount = "200000";
						break;
					case 4:
						voucherAmount = "250000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
					case 6:
						voucherAmount = "350000";
						break;
					case 7:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP FLEXI " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaEsiaCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "250000";
						break;
				}
				payloadText = "TOP ESIA " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaFrenCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
					case 6:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP FREN " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaThreeCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				// The Three list starts at 30000, so index 0 here differs from the operators
				// starting at 25000 or 50000.
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "30000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "300000";
						break;
					case 5:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP 3 " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaHepiCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
				}
				payloadText = "TOP HEPI " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if (c == pulsaMobiCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
				return;
			} else {
				switch (voucherGroup.getSelectedIndex()) {
					case 0:
						voucherAmount = "25000";
						break;
					case 1:
						voucherAmount = "50000";
						break;
					case 2:
						voucherAmount = "100000";
						break;
					case 3:
						voucherAmount = "150000";
						break;
					case 4:
						voucherAmount = "200000";
						break;
					case 5:
						voucherAmount = "300000";
						break;
					case 6:
						voucherAmount = "500000";
						break;
				}
				payloadText = "TOP MOBI " + targetField.getString() + " " +
						voucherAmount + " " +
						pinField.getString();
				workerThread = new Thread(this);
				workerThread.start();
			}
		} else if ((c == selectHelpCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listBniBantuan")) {
			// Help entries send fixed keywords with no PIN, so no form field is read here.
			switch (helpMenu.getSelectedIndex()) {
				case 0:
					payloadText = "HELP";
					workerThread = new Thread(this);
					workerThread.start();
					break;
				case 1:
					payloadText = "HELP TRF";
					workerThread = new Thread(this);
					workerThread.start();
					break;
				case 2:
					payloadText = "HELP TOP";
					workerThread = new Thread(this);
					workerThread.start();
					break;
				case 3:
					payloadText = "HELP INQ";
					workerThread = new Thread(this);
					workerThread.start();
					break;
				case 4:
					payloadText = "HELP PAY";
					workerThread = new Thread(this);
					workerThread.start();
					break;
				case 5:
					payloadText = "HELP RKO";
					workerThread = new Thread(this);
					workerThread.start();
					break;
			}
		}
	}

	/**
	 * Builds the contact screen from InfoCustomer2.txt, the seller image and contactText; a
	 * missing file shows an error item in place of the text. Back returns to the main menu for the
	 * current state.
	 */
	private void showContactInfo() {
		if ((customerInfo = readCustomerInfo2()) != null) {
			infoStringItem = new StringItem("", customerInfo);
		} else {
			infoStringItem = new StringItem("Error",
					"File InfoCustomer2.txt Tidak Ditemukan");
		}
		infoImageItem = new ImageItem(null, sellerImage,
				Item.LAYOUT_NEWLINE_BEFORE, null);
		// Contact block added after the image, below the file text.
		StringItem contactItem = new StringItem(null, null);
		contactItem.setText(contactText);
		Form contactForm = new Form("Info Customer");
		contactForm.append(infoStringItem);
		contactForm.append(infoImageItem);
		contactForm.append(contactItem);
		contactForm.addCommand(backCommand);
		contactForm.setCommandListener(this);
		display.setCurrent(contactForm);
	}

	private String readCustomerInfo2() {
		// A relative resource name resolves against this class's package, the default package
		// here, so the file sits at the jar root. A missing resource gives null, and is.read()
		// then throws into the catch, which returns null.
		InputStream is = this.getClass().getResourceAsStream("InfoCustomer2.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int c;
			// Reads byte by byte and casts each byte to a char, so only single-byte text shows as
			// written; a multibyte character appears as several symbols.
			while ((c = is.read()) != -1) {
				sb.append((char) c);
			}
			is.close();
			return sb.toString();
		} catch (Exception exc) {
			// Any read failure reports null, which the callers turn into an error item.
			return null;
		}
	}

	/**
	 * Same reader as readCustomerInfo2, for InfoCustomer.txt, used by main menu entry 8 in both
	 * versions.
	 */
	private String readCustomerInfo() {
		InputStream is = this.getClass().getResourceAsStream("InfoCustomer.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int c;
			while ((c = is.read()) != -1) {
				sb.append((char) c);
			}
			is.close();
			return sb.toString();
		} catch (Exception exc) {
			return null;
		}
	}

	/**
	 * Same reader for NilaiPulsa.txt.
	 */
	private String readPulsaValues() {
		InputStream is = this.getClass().getResourceAsStream("NilaiPulsa.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int c;
			while ((c = is.read()) != -1) {
				sb.append((char) c);
			}
			is.close();
			return sb.toString();
		} catch (Exception exc) {
			return null;
		}
	}

	/**
	 * The second argument true creates the store if it does not exist, so the first run starts
	 * with an empty store and the constructor defaults.
	 */
	private void openStore() {
		try {
			recordStore = RecordStore.openRecordStore("dbBNI6", true);
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	/**
	 * Must run before deleteStore: MIDP refuses to delete a record store that is still open, and
	 * this class holds one open reference at a time.
	 */
	private void closeStore() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	private void deleteStore() {
		// listRecordStores returns null when this suite owns no stores, which skips the delete.
		if (RecordStore.listRecordStores() != null) {
			try {
				RecordStore.deleteRecordStore("dbBNI6");
			} catch (Exception e) {
				logError(e.toString());
			}
		}
	}

	/**
	 * Appends one record; getBytes uses the platform default encoding, and the read methods decode
	 * with the same default. Errors, including a null store, are only logged.
	 */
	private void saveRecord(String data) {
		byte[] rec = data.getBytes();
		try {
			recordStore.addRecord(rec, 0, rec.length);
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	/**
	 * All store errors go to the console and nowhere else; callers carry on with the field values
	 * they already had.
	 */
	private static void logError(String error) {
		System.err.println("Msg: " + error);
	}

	/**
	 * Record 1 holds the activation code; on any failure password keeps its previous value.
	 */
	private void readPasswordRecord() {
		try {
			byte[] recData = new byte[recordStore.getRecordSize(1)];
			int recLen = recordStore.getRecord(1, recData, 0);
			password = new String(recData, 0, recLen);
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	/**
	 * Record 2 holds the owner marker that every full-or-trial decision compares with the owner
	 * literal.
	 */
	private void readOwnerRecord() {
		try {
			byte[] recData = new byte[recordStore.getRecordSize(2)];
			int recLen = recordStore.getRecord(2, recData, 0);
			ownerPhone = new String(recData, 0, recLen);
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	/**
	 * Record 3 holds the trial counter as decimal text.
	 */
	private void readModeRecord() {
		try {
			byte[] recData = new byte[recordStore.getRecordSize(3)];
			int recLen = recordStore.getRecord(3, recData, 0);
			modeCode = new String(recData, 0, recLen);
		} catch (Exception e) {
			logError(e.toString());
		}
	}

	/**
	 * Compares the typed code with record 1. On a match it shows the OK alert followed by
	 * noticeForm, sets menuState for the full menu and rewrites the store with the code, the owner
	 * literal and the unchanged counter. On a mismatch it shows the error alert and returns to
	 * passwordForm.
	 */
	private void checkActivationCode(String codeInput) {
		readPasswordRecord();
		if (codeInput.equals(password)) {
			codeOkAlert = new Alert(null);
			codeOkAlert.setString("Kode Anda Benar" + "\nBacalah BASMALLAH");
			codeOkAlert.setType(AlertType.INFO);
			codeOkAlert.setTimeout(3000);
			menuState = "listBni";
			display.setCurrent(codeOkAlert, noticeForm);
			readPasswordRecord();
			generatedCode = password;
			readModeRecord();
			counter = modeCode;
			closeStore();
			deleteStore();
			openStore();
			saveRecord(generatedCode);
			// Writing the owner literal to record 2 is what startApp later reads to open the full
			// menu on every launch.
			saveRecord("080000009999");
			saveRecord(counter);
			// Reloads ownerPhone now, so back commands and run() switch to the full menus in this
			// session without a restart.
			readOwnerRecord();
		} else {
			codeWrongAlert = new Alert(null);
			codeWrongAlert.setString(
					"Kode Anda Salah " +
							"\nSilahkan Ulangi lagi ");
			codeWrongAlert.setType(AlertType.INFO);
			codeWrongAlert.setTimeout(3000);
			// After the alert the password form returns with the wrong text still in its field.
			display.setCurrent(codeWrongAlert, passwordForm);
		}
	}

	/**
	 * Runs on a worker thread started by a command branch, so the blocking connection and send
	 * stay off the UI event thread. It copies targetNumber and payloadText at the start, so a
	 * later change to either field does not affect a send in progress.
	 */
	public void run() {
		MessageConnection smsConnection = null;
		String serverNum = "sms://" + targetNumber;
		String messageText = payloadText;

		try {
			smsConnection = (MessageConnection) Connector.open(serverNum);
			TextMessage txtMessage =
					(TextMessage)
							smsConnection.newMessage(MessageConnection.TEXT_MESSAGE);
			// Sets the same destination URL on the message as on the connection.
			txtMessage.setAddress(serverNum);
			txtMessage.setPayloadText(messageText);
			smsConnection.send(txtMessage);
			sentAlert = new Alert(null);

			sentAlert.setString(
					"Sukses! " +
							"Terkirim ke nomor " +
							serverNum.substring(6));
			sentAlert.setType(AlertType.INFO);
			sentAlert.setTimeout(3000);

			// After success the alert is followed by the main menu of the current version, and
			// menuState is reset to match that menu.
			if (ownerPhone.equals("080000009999")) {
				menuState = "listBni";
				display.setCurrent(sentAlert, mainMenu);
			} else {
				menuState = "listBniT";
				display.setCurrent(sentAlert, mainMenuT);
			}

		} catch (IOException ioe) {
			// On an IOException the failure alert is shown alone, so when it times out the display
			// returns to the screen that was current.
			ioe.printStackTrace();
			Alert failedAlert = new Alert(null);
			failedAlert.setString(
					"Gagal! " +
							"Tidak terkirim ke nomor " +
							serverNum.substring(6));
			failedAlert.setType(AlertType.ERROR);
			failedAlert.setTimeout(3000);
			display.setCurrent(failedAlert);
		} finally {
			// Undoes a one-off redirect: when a branch saved the normal number in backupNumber, it
			// is put back and the backup cleared, whether the send worked or failed.
			if (backupNumber == "") {
				backupNumber = "";
			} else {
				targetNumber = backupNumber;
				backupNumber = "";
			}

			// The connection is closed on both paths; a failure while closing is only printed.
			if (smsConnection != null) {
				try {
					smsConnection.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/* Access to the splash image for LogoCanvas */
	static Image setSplashImage(SmsBNI midlet, Image image) {
		// Stores the image on the given instance and returns the same image.
		midlet.splashImage = image;
		return image;
	}

	/**
	 * Returns whatever setSplashImage last stored on this instance, or null before that.
	 */
	static Image getSplashImage(SmsBNI midlet) {
		return midlet.splashImage;
	}
}
