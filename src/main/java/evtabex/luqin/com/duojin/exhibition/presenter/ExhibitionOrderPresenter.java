/*
 * Declares an empty presenter class that implements no contract interface.
 */
package evtabex.luqin.com.duojin.exhibition.presenter;

public class ExhibitionOrderPresenter {
}
