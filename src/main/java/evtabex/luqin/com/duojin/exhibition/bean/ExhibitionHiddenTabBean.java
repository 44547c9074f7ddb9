package evtabex.luqin.com.duojin.exhibition.bean;

/**
 * Payload the exhibition web page passes to hiddenNavigationTabBar, e.g. {"hiddenTabBar":true}.
 * Boxed so a missing key reads as null.
 */
public class ExhibitionHiddenTabBean {

    private Boolean hiddenTabBar;

    public Boolean getHiddenTabBar() { return hiddenTabBar; }
    public void setHiddenTabBar(Boolean hiddenTabBar) { this.hiddenTabBar = hiddenTabBar; }
}
