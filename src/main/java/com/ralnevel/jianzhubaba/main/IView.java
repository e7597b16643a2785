/*
 * Receives the four strings PresenterControl pushes, one setter per key.
 */
package com.ralnevel.jianzhubaba.main;

interface IView {

    void setNewlyNews(String s);

    void setNewlyHomePage(String s);

    void setNewlyService(String s);

    void setNewlyMine(String s);
}
