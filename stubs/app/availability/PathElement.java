// Stand-in for LogRocket's click-path element message (LogRocket not served): the name of one view on the path to the clicked view.
package app.availability;

public final class PathElement {
    public final String name;

    public PathElement(String name) {
        this.name = name;
    }
}
