/*
 * Runs end-to-end JUnit tests of the MIDlet under MicroEmulator's headless launcher, starting a
 * fresh instance before each test and waiting for its first screen. Standard output is redirected
 * into a buffer, so the lines the SMS connection class prints, "SMS to <address>: <text>", can be
 * read back by sms() as the record of what was sent. Tests act on whatever screen is current
 * through press, choose and type. press and choose then poll until the current Displayable
 * changes, so each step sees the screen that follows. Some tests switch off the connection's
 * static network flag to make sends fail, and the @After method turns it back on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.cldc.sms.Connection;
import org.microemu.device.ui.CommandUI;

/* Drives SmsBNI in MicroEmulator's Headless, a new install each test, as a user's keys would. */
public class SmsBNITest {

	/**
	 * Prefix of every printed message to the bank's short number; tests compare whole printed
	 * lines against BANK plus the expected text.
	 */
	private static final String BANK = "SMS to sms://3346: ";
	/**
	 * Captured at class load, before any test swaps System.out, so restoreConsole can put the real
	 * console back.
	 */
	private static final PrintStream CONSOLE = System.out;
	private ByteArrayOutputStream out;

	@Before
	public void start() throws Exception {
		out = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once, so sms() sees a message as soon
		// as the send returns.
		System.setOut(new PrintStream(out, true));
		// current() may still be null when main returns, so the test polls until a screen is
		// shown, for up to five seconds.
		Headless.main(new String[] {"--appclasspath", "target/classes", "SmsBNI"});
		waitUntil(() -> current() != null);
	}

	@After
	public void restoreConsole() {
		System.setOut(CONSOLE);
		// The flag is static, so a test that failed while it was off would otherwise leave every
		// send failing in later tests.
		Connection.network = true;
	}

	@Test
	public void startShowsSplashThenTrialMenu() throws Exception {
		assertEquals("LogoCanvas", current().getClass().getName());
		List menu = (List) press("Lanjut");
		assertEquals("Pilih Menu", menu.getTitle());
		assertEquals(11, menu.size());
		assertEquals(" Konfirmasi Aplikasi", menu.getString(9));
		assertEquals(" Isi Password", menu.getString(10));

		// Copies every compiled file to a temporary directory and overwrites the logo with bytes
		// that are not a PNG, to check that the splash still appears, paints and leads on.
		Path brokenLogo = Files.createTempDirectory("SmsBNI");
		for (File file : new File("target/classes").listFiles()) {
			Files.copy(file.toPath(), brokenLogo.resolve(file.getName()));
		}
		Files.write(brokenLogo.resolve("LogoBNI.png"), "no image".getBytes());
		Headless.main(new String[] {"--appclasspath", brokenLogo.toString(), "SmsBNI"});
		// The second launch replaces the running MIDlet; current() follows it through the bridge,
		// so the test waits until the screen is no longer the old menu.
		waitUntil(() -> current() != menu && current() != null);
		assertEquals("LogoCanvas", current().getClass().getName());
		// Paints onto an offscreen 176x208 image; an exception thrown by paint surfaces as an
		// InvocationTargetException and fails the test.
		Method paint = current().getClass().getMethod("paint", Graphics.class);
		paint.setAccessible(true);
		paint.invoke(current(), Image.createImage(176, 208).getGraphics());
		assertEquals("Pilih Menu", press("Lanjut").getTitle());
	}

	@Test
	public void exitOnSplashEndsApp() throws Exception {
		press("Keluar");
		waitUntil(() -> !MIDletBridge.getCurrentMIDlet().getClass().getName().equals("SmsBNI"));
	}

	@Test
	public void balanceInquirySendsPinAndNeedsOne() throws Exception {
		press("Lanjut");
		choose("Inquiry", "Saldo");
		assertEquals("No PIN Belum Diisi\nSilahkan Ulangi.", ((Alert) press("OK")).getString());
		assertEquals(0, sms().size());
		press("OK");
		type("Pin", "123456");
		// With the network off the send throws, so only the failure alert appears and nothing is
		// printed; the next OK resends the PIN still held in the form, now successfully.
		Connection.network = false;
		assertEquals("Gagal! Tidak terkirim ke nomor 3346", ((Alert) press("OK")).getString());
		assertEquals(0, sms().size());
		assertEquals("Info Saldo", press("OK").getTitle());
		Connection.network = true;
		assertEquals("Sukses! Terkirim ke nomor 3346", ((Alert) press("OK")).getString());
		assertEquals(Arrays.asList(BANK + "SAL 123456"), sms());
		List menu = (List) press("OK");
		assertEquals("Pilih Menu", menu.getTitle());
		assertEquals(11, menu.size());
	}

	@Test
	public void trialEndsOnTenthBalanceInquiry() throws Exception {
		press("Lanjut");
		// Each round is choose, type, OK to send and OK to dismiss the alert. The tenth OK yields
		// a Form instead, and the count stays at 9, so the tenth inquiry sends nothing.
		for (int i = 0; i < 9; i++) {
			choose("Inquiry", "Saldo");
			type("Pin", "123456");
			press("OK");
			press("OK");
		}
		choose("Inquiry", "Saldo");
		type("Pin", "123456");
		Form expired = (Form) press("OK");
		assertTrue(text(expired, 0).startsWith("Masa Percobaan SmsBNI Anda Telah habis"));
		assertEquals(9, sms().size());
	}

	@Test
	public void helpSendsHelpCommands() throws Exception {
		press("Lanjut");
		choose("Bantuan", "Fasilitas Bantuan");
		press("OK");
		choose("Bantuan", "Cek Rekening Koran");
		assertEquals(Arrays.asList(BANK + "HELP", BANK + "HELP RKO"), sms());
	}

	@Test
	public void zakatSendsInstitutionAmountAndPin() throws Exception {
		press("Lanjut");
		choose("Zakat/Infaq", "Dompet Dhuafa");
		type("Nominal", "50000");
		// The amount is filled but the PIN is empty, so an alert appears and no message goes out.
		assertEquals("PIN Anda Masih kosong\nSilahkan Ulangi.", ((Alert) press("Bayar")).getString());
		assertEquals(0, sms().size());
		press("OK");
		type("Pin", "123456");
		press("Bayar");
		press("OK");
		choose("Zakat/Infaq", "BAMUIS");
		type("Nominal", "25000");
		type("Pin", "123456");
		press("Bayar");
		// Each message carries the institution code, the amount and then the PIN, separated by
		// spaces.
		assertEquals(Arrays.asList(BANK + "Zakat/Infaq LAZ=DD 50000 123456",
				BANK + "Zakat/Infaq LAZ=Bamuis 25000 123456"), sms());
	}

	@Test
	public void qurbanSendsInstitutionAmountAndPin() throws Exception {
		press("Lanjut");
		choose("Qurban", "PKPU");
		type("Nominal", "1500000");
		type("Pin", "654321");
		press("Bayar");
		assertEquals(Arrays.asList(BANK + "Qurban LAZ=PKPU 1500000 654321"), sms());
	}

	@Test
	public void infoCustomerShowsItsFile() throws Exception {
		press("Lanjut");
		Form info = (Form) choose("Info Customer");
		assertEquals("Info Customer", info.getTitle());
		assertEquals(resource("InfoCustomer.txt"), text(info, 0));
	}

	@Test
	public void lockedEntriesShowContactScreen() throws Exception {
		press("Lanjut");
		// Kembali must bring back the main menu, since each following path starts from a top-level
		// entry.
		String[][] paths = {{"Transfer", "Ke Rekening BNI"}, {"Pembayaran", "Tiket Pesawat", "Garuda"},
				{"Isi Ulang Pulsa", "XL Voucher"}, {"Ganti PIN"}, {"Inquiry", "History Transaksi Terakhir"}};
		for (String[] path : paths) {
			Form contact = (Form) choose(path);
			assertEquals("Info Customer", contact.getTitle());
			assertEquals(resource("InfoCustomer2.txt"), text(contact, 0));
			assertTrue(text(contact, 2).startsWith("Budi Wijaya\n"));
			press("Kembali");
		}
		assertEquals(0, sms().size());
	}

	@Test
	public void confirmationGoesToSellerOnce() throws Exception {
		press("Lanjut");
		choose("Konfirmasi Aplikasi");
		assertEquals("Nama Belum diisi\nSilahkan Ulangi.", ((Alert) press("Kirim")).getString());
		assertEquals(0, sms().size());
		press("OK");
		// The first confirm fails to send with the network off and only dismisses the failure
		// alert. The form keeps its fields, so Kirim then sends them. The two expected lines are
		// that confirmation, to an address other than the bank's, followed by HELP.
		Connection.network = false;
		confirm();
		Connection.network = true;
		press("Kirim");
		press("OK");
		choose("Bantuan", "Fasilitas Bantuan");
		ArrayList<String> sent = sms();
		assertEquals(2, sent.size());
		assertTrue(sent.get(0).startsWith("SMS to sms://"));
		assertFalse(sent.get(0).startsWith(BANK));
		String text = sent.get(0).substring(sent.get(0).indexOf(": ") + 2);
		assertTrue(text.startsWith("Konf. Sms BNI V5.0, Terima kasih atas pembayaran Sdr. Andi Susanto "
				+ "di Bank BNI Rp. 40550,-"));
		assertEquals(BANK + "HELP", sent.get(1));
	}

	@Test
	public void passwordNeedsConfirmationAndRefusesWrongCode() throws Exception {
		press("Lanjut");
		assertTrue(((Alert) choose("Isi Password")).getString().startsWith("Sebelum mengisi Password"));
		press("OK");
		choose("Konfirmasi Aplikasi");
		confirm();
		assertEquals("Isi Password", choose("Isi Password").getTitle());
		// A wrong code gives an alert whose OK returns to the same password form.
		type("Password", "SALAH123");
		assertTrue(((Alert) press("OK")).getString().startsWith("Kode Anda Salah"));
		assertEquals("Isi Password", press("OK").getTitle());
	}

	/* Fills the Konfirmasi Pembayaran form, sends it and dismisses the sent alert. */
	private void confirm() throws Exception {
		type("Nama", "Andi Susanto");
		type("Bank", "BNI");
		type("Jumlah", "40550");
		type("Tanggal", "12122026");
		type("Waktu", "1030");
		press("Kirim");
		press("OK");
	}

	private ArrayList<String> sms() {
		ArrayList<String> lines = new ArrayList<String>();
		// Splits the whole buffer on each call, so the result lists, in order, every message
		// printed since start, and drops any other output.
		for (String line : out.toString().split("\n")) {
			if (line.startsWith("SMS to ")) {
				lines.add(line);
			}
		}
		return lines;
	}

	private static String resource(String name) throws Exception {
		// The path is relative to the working directory, like target/classes at launch.
		return new String(Files.readAllBytes(Paths.get("src/main/resources", name)), "US-ASCII");
	}

	private static String text(Form form, int index) {
		return ((StringItem) form.get(index)).getText();
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static Displayable current() {
		return display().getCurrent();
	}

	/* Presses the current screen's command with this label; returns the screen that follows. */
	private static Displayable press(String label) throws Exception {
		Displayable before = current();
		// Matches the first command whose label equals the given one exactly; AssertionError if
		// none does.
		for (Object ui : display().getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label)) {
				display().commandAction(command, before);
				// If the command leaves the same screen current, the wait times out and fails the
				// test.
				return next(before);
			}
		}
		throw new AssertionError("no command " + label);
	}

	/* Selects each entry in turn on the implicit lists; returns the screen that follows the last. */
	private static Displayable choose(String... entries) throws Exception {
		for (String entry : entries) {
			List list = (List) current();
			int i = 0;
			// List strings carry a leading space, as in " Isi Password", hence trim; a missing
			// entry runs past the end and getString throws.
			while (!list.getString(i).trim().equals(entry)) {
				i++;
			}
			list.setSelectedIndex(i, true);
			// Fires SELECT_COMMAND as an implicit List does when an entry is picked.
			display().commandAction(List.SELECT_COMMAND, list);
			next(list);
		}
		return current();
	}

	private static void type(String label, String text) {
		Form form = (Form) current();
		for (int i = 0; i < form.size(); i++) {
			Item item = form.get(i);
			// Matches by label prefix, so "Pin" finds a field labelled "Pin" plus any suffix; the
			// first match wins.
			if (item instanceof TextField && item.getLabel().startsWith(label)) {
				((TextField) item).setString(text);
				return;
			}
		}
		fail("no field " + label);
	}

	private static Displayable next(Displayable before) throws Exception {
		// Compares references, so only a change to a different screen object ends the wait.
		waitUntil(() -> current() != before);
		return current();
	}

	private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Deadline five seconds ahead, checked every 10 ms; once past it with the condition still
		// false, the assertion fails with "timed out".
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
