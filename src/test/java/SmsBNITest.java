import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class SmsBNITest {

	@Test
	public void startShowsSplashThenTrialMenu() throws Exception {
		start();
		assertEquals("LogoCanvas", current().getClass().getName());
		press("Lanjut");
		List menu = (List) current();
		assertEquals("Pilih Menu", menu.getTitle());
		assertEquals(11, menu.size());
	}

	private static void start() throws Exception {
		Headless.main(new String[] {"--appclasspath", "target/classes", "SmsBNI"});
		waitUntil(new Condition() {
			public boolean holds() {
				return current() != null;
			}
		});
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static Displayable current() {
		return display().getCurrent();
	}

	private static void press(String label) throws Exception {
		final Displayable before = current();
		java.util.Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				display().commandAction(command, before);
				waitUntil(new Condition() {
					public boolean holds() {
						return current() != before;
					}
				});
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	interface Condition {
		boolean holds();
	}

	private static void waitUntil(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
