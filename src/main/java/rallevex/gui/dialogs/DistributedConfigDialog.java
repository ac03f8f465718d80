/*
 * Collects free-text simulation parameters in an AWT dialog. When Start is pressed and the text
 * area is not empty, it splits the text into lines and starts a GUIClient on a new thread, passing
 * the master string, the slaves joined by commas and those lines, then closes the dialog. The
 * constructor calls initComponents once to build the text area, the button, the layout and the
 * listeners. The window-close listener and the Start path both end in closeDialog, which hides and
 * disposes the window.
 */
package rallevex.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import rallevex.distributed.clientSide.GUIClient;

public class DistributedConfigDialog extends Dialog {
    /**
     * Both values are kept only so Start can forward them to GUIClient; there slaves is flattened
     * with commas, so {"a","b"} becomes "a,b".
     */
    private String master;
    private String[] slaves;
    
    private JTextArea configsTextArea;
    private JScrollPane configsScrollPane;
    private JPanel mainPanel;
    private JButton startButton;
    
    public DistributedConfigDialog(Frame parent, boolean modal, String master, String[] slaves)
    {
        super(parent, modal);
        this.master = master;
        this.slaves = slaves;
        
        initComponents();
        
    }
    
    private void initComponents() {
        mainPanel = new JPanel();
        configsScrollPane = new JScrollPane();
        configsTextArea = new JTextArea();
        startButton = new JButton();
        
        // java.awt.Dialog has no default close operation, so without this listener the window's
        // close button would leave the dialog open.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                DistributedConfigDialog.this.closeDialog(evt);
            }
        });
        
        configsTextArea.setColumns(20);
        configsTextArea.setRows(5);
        configsTextArea.setBorder(BorderFactory.createTitledBorder("Simulation Parameters"));
        configsScrollPane.setViewportView(configsTextArea);
        
        startButton.setText("Start");
        startButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                startButtonActionPerformed(evt);
            }
        });
        
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The button is placed 162 pixels from the left and the 310-pixel-wide scroll pane 40
        // pixels from the left, so the button sits roughly under the pane's middle.
        mainPanelLayout.setHorizontalGroup(
        mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(162, 162, 162)
                        .addComponent(startButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(configsScrollPane, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(50, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
        mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(configsScrollPane, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(startButton)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        
        add(mainPanel, BorderLayout.CENTER);
        
        // pack must come after the panel is added, because it sizes the dialog from the panel's
        // layout.
        pack();
    }
    
    private void closeDialog(WindowEvent evt) {
        // The event is never read, which is why the Start path can pass null.
        setVisible(false);
        dispose();
    }

    private void startButtonActionPerformed(ActionEvent evt) {
        // An empty text area makes Start do nothing and leaves the dialog open; text made only of
        // spaces or newlines is not empty and goes through.
        if (!configsTextArea.getText().equals("")) {
            // String.split drops trailing empty strings, so "a\nb\n" yields two configs, "a" and
            // "b", while a blank line in the middle stays as an empty entry.
            String []configs = configsTextArea.getText().split("\n");
            
            //TODO: Colocar um tratamento de erros para a possibilidade de ser fornecida alguma entrada fora do padrao (mathematica )
            new Thread(new GUIClient(master, String.join(",", slaves), configs)).start();
            // The client runs on its own thread, so the dialog closes right after the thread
            // starts without waiting for the client.
            closeDialog(null);
        }
    }
}
