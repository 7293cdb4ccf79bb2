/*
 * Prints ObservableFlags checks for bits 5 against mask 6 before and after a notifying lock, then
 * how often the change callback ran.
 */
import com.vladsch.legacy.ObservableFlags;

public class Example {
    static int changes = 0;

    public static void main(String[] args) {
        ObservableFlags flags = new ObservableFlags(() -> false, () -> changes++);
        flags.setFlags(5);
        // Bits 101 against mask 110: hasFlags fails on missing bit 2, isEnabled passes on shared
        // bit 4.
        print(flags, 6);
        flags.setLockedAndNotify(true);
        print(flags, 6);
        System.out.println("onChange ran: " + changes + " time(s)");
    }

    static void print(ObservableFlags flags, int mask) {
        System.out.println("locked: " + flags.isLocked() + ", flags: " + flags.getFlags() + ", mask: " + mask);
        System.out.println("  hasFlags (all bits): " + flags.hasFlags(mask));
        System.out.println("  isEnabled (any bit): " + flags.isEnabled(mask));
        System.out.println("  isActive (ignores lock): " + flags.isActive());
    }
}
