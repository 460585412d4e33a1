package app.logging3;

import app.payment.PayAmountPanel;

/**
 * A log call kept for later instead of being written: it remembers the logger it was made on.
 */
public interface LogRecord {
    PayAmountPanel getLogger();
}
