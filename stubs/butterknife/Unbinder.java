package butterknife;

/** Stand-in for the ButterKnife runtime's Unbinder (not served here): releases what a binding set. */
public interface Unbinder {

    void unbind();

    Unbinder EMPTY = () -> { };
}
