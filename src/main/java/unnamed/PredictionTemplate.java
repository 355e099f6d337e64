package unnamed;

import java.util.ArrayList;

/**
 * The columns of one live-prediction type: each column's label and whether it holds red (main)
 * numbers (true) or blue (extra) ones (false), in the order a prediction row lists them.
 */
public final class PredictionTemplate {
    public final ArrayList labels = new ArrayList();
    public final ArrayList enabled = new ArrayList();

    public PredictionTemplate column(String label, boolean red) {
        labels.add(label);
        enabled.add(Boolean.valueOf(red));
        return this;
    }
}
