package unnamed;

/** Hears the issue that a prediction list's first page belongs to. */
public interface IssueChangeListener {
    void onIssueChanged(int position, String issue);
}
