/*
 * Starts the program in GUI mode and opens the project selector, creating the frame on the Swing
 * event thread as Swing requires.
 */
package rallevex;

import javax.swing.SwingUtilities;

import rallevex.gui.ProjectSelectorFrame;
import rallevex.utils.Configuration;

/**
 * The start of the program: it shows the Project Selector on the Swing event thread.
 */
public class Main {

    public static void main(String[] args) {
        Configuration.isGUIMode = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new ProjectSelectorFrame().setVisible(true);
            }
        });
    }
}
