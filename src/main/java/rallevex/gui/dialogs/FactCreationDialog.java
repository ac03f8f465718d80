/*
 * Gathers the parameters for generating a batch of facts in a Swing dialog. One panel holds the
 * count and the distribution model, and a second holds the implementation, start time, duration,
 * start value and radius. Ok parses and checks the fields one at a time; at the first bad field it
 * shows an error box and returns, leaving the dialog open with the input intact. If every field
 * passes, Ok hands the values, with the runtime given to the constructor, to Global.genFacts and
 * disposes the dialog. Cancel and the window's close button only dispose. Both combo boxes are
 * filled from Global arrays whose entries are split on ':' into two parts.
 */
package rallevex.gui.dialogs;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import rallevex.runtime.Global;

public class FactCreationDialog extends JDialog{
    
    /**
     * Held only to be passed as the first argument of Global.genFacts when Ok succeeds.
     */
    private rallevex.runtime.Runtime runtime;
    /**
     * Its selected entry is read as "first:second" text, and both halves are passed on, so each
     * entry needs a ':'.
     */
    private JComboBox factImplComboBox;
    private JButton cancelButton;
    private JComboBox distModelComboBox;
    private JLabel distModelLabel;
    private JLabel durationLabel;
    private JTextField durationTextField;
    private JPanel factsDistPanel;
    private JLabel factsImplLabel;
    private JPanel factsPropPanel;
    private JLabel nFactsLabel;
    private JTextField numFactsTextField;
    private JButton okButton;
    private JLabel radiusLabel;
    private JTextField radiusTextField;
    private JTextField startTimeTextField;
    private JLabel starttimeLabel;
    private JLabel valueLabel;
    private JTextField valueTextField;
    
    public FactCreationDialog(Frame parent, boolean modal, rallevex.runtime.Runtime r)
    {
        super(parent,modal);
        runtime = r;
        initComponents();
    }

    private void initComponents() {

        factsDistPanel = new JPanel();
        nFactsLabel = new JLabel();
        distModelLabel = new JLabel();
        numFactsTextField = new JTextField();
        distModelComboBox = new JComboBox<>();
        factsPropPanel = new JPanel();
        factsImplLabel = new JLabel();
        starttimeLabel = new JLabel();
        durationLabel = new JLabel();
        valueLabel = new JLabel();
        radiusLabel = new JLabel();
        factImplComboBox = new JComboBox<>();
        startTimeTextField = new JTextField();
        durationTextField = new JTextField();
        valueTextField = new JTextField();
        radiusTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog just as Cancel does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        factsDistPanel.setBorder(BorderFactory.createTitledBorder("Facts Distribution"));

        nFactsLabel.setText("Number of Facts:");

        distModelLabel.setText("Distribution Model:");

        // A count of 1 is the smallest the Ok check accepts.
        numFactsTextField.setText("1");

        // The entries come straight from Global.distributionModels, so the first one is selected
        // by default and each must hold a ':' because Ok reads both halves.
        distModelComboBox.setModel(new DefaultComboBoxModel<>(Global.distributionModels));

        GroupLayout factsDistPanelLayout = new GroupLayout(factsDistPanel);
        factsDistPanel.setLayout(factsDistPanelLayout);
        factsDistPanelLayout.setHorizontalGroup(
            factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(factsDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(distModelLabel)
                    .addComponent(nFactsLabel))
                .addGap(18, 18, 18)
                .addGroup(factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(distModelComboBox, GroupLayout.PREFERRED_SIZE, 291, GroupLayout.PREFERRED_SIZE)
                    .addComponent(numFactsTextField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        factsDistPanelLayout.setVerticalGroup(
            factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(factsDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nFactsLabel)
                    .addComponent(numFactsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(factsDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(distModelLabel)
                    .addComponent(distModelComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Passing null for the font keeps the look-and-feel default; only the title color is
        // forced to black.
        factsPropPanel.setBorder(BorderFactory.createTitledBorder(null, "Facts Proprieties", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, Color.BLACK));

        factsImplLabel.setText("Fact Implementation:");

        starttimeLabel.setText("Start time:");

        durationLabel.setText("Duration time:");

        valueLabel.setText("Start value:");

        radiusLabel.setText("Radius:");

        factImplComboBox.setModel(new DefaultComboBoxModel<>(Global.factsImplementation));

        // These defaults pass every check in okButtonActionPerformed. Start time and duration must be
        // strictly above zero, so 0 would be refused.
        startTimeTextField.setText("1");

        durationTextField.setText("10");

        // Zero is a valid default here because the start value is the only numeric field without a
        // sign check.
        valueTextField.setText("0");

        // Radius must be a positive integer, and 1 is the smallest accepted.
        radiusTextField.setText("1");

        GroupLayout factsPropPanelLayout = new GroupLayout(factsPropPanel);
        factsPropPanel.setLayout(factsPropPanelLayout);
        // The value column is a non-resizable parallel group, so its stretchable fields take the
        // width of the widest member, the combo box with its 275-pixel preferred width.
        factsPropPanelLayout.setHorizontalGroup(
            factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(factsPropPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(factsImplLabel)
                    .addComponent(starttimeLabel)
                    .addComponent(durationLabel)
                    .addComponent(valueLabel)
                    .addComponent(radiusLabel))
                .addGap(18, 18, 18)
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(factImplComboBox, 0, 275, Short.MAX_VALUE)
                    .addComponent(durationTextField)
                    .addComponent(startTimeTextField, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                    .addComponent(radiusTextField)
                    .addComponent(valueTextField, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE))
                .addContainerGap(13, Short.MAX_VALUE))
        );
        factsPropPanelLayout.setVerticalGroup(
            factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(factsPropPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(factsImplLabel)
                    .addComponent(factImplComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(starttimeLabel)
                    .addComponent(startTimeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(durationLabel)
                    .addComponent(durationTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(valueLabel)
                    .addComponent(valueTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(factsPropPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(radiusLabel)
                    .addComponent(radiusTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        okButton.setText("Ok");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Ok and Cancel are 77 pixels wide each, 31 pixels apart, and are kept 142 pixels from the
        // right edge by the trailing gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(factsPropPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(factsDistPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addGap(31, 31, 31)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addGap(142, 142, 142))))
        );
        // Panels stack top to bottom (distribution, then properties, then the buttons), each at
        // its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(factsDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(factsPropPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        // The locals start at 0 only because each is assigned inside a try; every path that
        // reaches genFacts has overwritten them with parsed values.
        int nfacts=0, radius=0;
        double duration=0, value=0, start=0;
        try
        {nfacts = Integer.parseInt(numFactsTextField.getText());}
        catch(NumberFormatException e)
        {
            // The message adds the parser's own text, so typing "abc" shows the exception's
            // description of that input; "1.5" also fails here because Integer.parseInt accepts no
            // fraction.
            JOptionPane.showMessageDialog(this,"Number of facts must be integer.\n"+e.getMessage(),"Number of facts",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Zero and negative counts are refused. Since checks stop at the first failure, errors in
        // later fields are not reported until this one is fixed.
        if(nfacts <= 0) {JOptionPane.showMessageDialog(this,"Number of facts must be positive.\n","Number of facts",JOptionPane.ERROR_MESSAGE); return;}
        
        // split(":") on "A:B" gives ["A","B"]; the split runs before the remaining fields are
        // checked, but its halves are used only at the genFacts call.
        String []dmspl = distModelComboBox.getSelectedItem().toString().split(":");
        String []factspl = factImplComboBox.getSelectedItem().toString().split(":");
        
        try
        {radius = Integer.parseInt(radiusTextField.getText());}
        catch(NumberFormatException e)
        {
            // Unlike Double.parseDouble used for the later fields, Integer.parseInt does not trim
            // whitespace, so " 5" is refused here.
            JOptionPane.showMessageDialog(this,"Radius must be integer.\n"+e.getMessage(),"Radius",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Radius must be at least 1.
        if(radius <= 0) {JOptionPane.showMessageDialog(this,"Radius must be positive.\n","Radius",JOptionPane.ERROR_MESSAGE); return;}
        
        try
        {start = Double.parseDouble(startTimeTextField.getText());}
        catch(NumberFormatException e)
        {
            // Double.parseDouble also accepts forms such as "2.5" or "1e3", so the start time need
            // not be a whole number.
            JOptionPane.showMessageDialog(this,"Start time must be double.\n"+e.getMessage(),"Start time",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Start time must be strictly above zero; the default of 1 satisfies this.
        if(start <= 0) {JOptionPane.showMessageDialog(this,"Start time must be positive.\n","Start time",JOptionPane.ERROR_MESSAGE); return;}
        
        try
        {duration = Double.parseDouble(durationTextField.getText());}
        catch(NumberFormatException e)
        {
            JOptionPane.showMessageDialog(this,"Duration time must be double.\n"+e.getMessage(),"Duration time",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Like the start time, the duration must be strictly positive, so "0" or "-3" shows this
        // error.
        if(duration <= 0) {JOptionPane.showMessageDialog(this,"Duration time must be positive.\n","Duration time",JOptionPane.ERROR_MESSAGE); return;}
        
        try
        {value = Double.parseDouble(valueTextField.getText());}
        catch(NumberFormatException e)
        {
            // The start value is parsed but not range-checked, so negative numbers and zero are
            // accepted.
            JOptionPane.showMessageDialog(this,"Value must be double.\n"+e.getMessage(),"Value",JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // The implementation halves are passed in order, but the distribution halves are swapped:
        // an entry "A:B" is passed as "B" and then "A".
        Global.genFacts(runtime, factspl[0], factspl[1], dmspl[1], dmspl[0], nfacts, radius, start, duration, value);
        // Because genFacts runs on the event thread before this point, the dialog closes only
        // after it returns; if it throws, the dialog stays open.
        setVisible(false);
        dispose();
    }

    /**
     * Cancel discards everything typed, and genFacts is never called.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }
    
    
}
