package app.payment;

/**
 * Stands for a named logger whose calls are recorded (as LocalLogger's events) until the real
 * logger of that name is available; the recorded events name it.
 */
public class PayAmountPanel {
    private final String name;

    public PayAmountPanel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
