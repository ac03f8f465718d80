/*
 * Lets the user pick a simulation project, edit its stored settings, save them back to the
 * project's config.cfg, and then start the simulation or set up a distributed run. The constructor
 * builds every widget in initComponents and then loads the first project's file through
 * initWithConfigVars; choosing another project repeats the same load in
 * projectSelectorComboBoxItemStateChanged. The spinner, combo box and check box listeners push
 * each edited value straight into the static Configuration fields and its params map. Save and
 * start then read that shared state. The single openFile field is reopened for each load or save
 * and closed afterwards, so no file stays open between actions.
 */
package rallevex.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import rallevex.gui.dialogs.DistributedConfigDialog;
import rallevex.runtime.AbstractCustomGlobal;
import rallevex.runtime.AssynchronousRuntime;
import rallevex.runtime.Global;
import rallevex.runtime.SynchronousRuntime;
import rallevex.utils.Configuration;

/**
 * The main frame that should be the first Frame that appears in the system
 * the user should use this frame to set and start the configurations
 * through this frame the user can change the node radio, communication radio, 
 * the area dimensions, number of available cores, the distributed
 * configurations, save this simulation, and run a custom global or project
 * 
 */
public class ProjectSelectorFrame extends JFrame {

    /**
     * Default listModel for the list GUI item from distributed Tab
     */
    private DefaultListModel<String> listModel;

    /**
     * This method creates a new ProjectSelectorFrame object
     */
    public ProjectSelectorFrame() {
        // Must run first, because initWithConfigVars reads and writes the widgets created here;
        // calling them in the other order would dereference null fields.
        initComponents();
        // Fills the freshly built widgets from the selected project's file. Their listeners are
        // already attached, so this also writes the loaded values back into Configuration.
        initWithConfigVars();
    }

    /**
     * Method that loads the configuration file of the selected project and
     * initializes the GUI with its simulation configurations.
     */
    private void initWithConfigVars() {
        // Expects Global.projects to be non-empty: the combo box model built from it selects its
        // first entry, and that entry is read here without a null check.
        String selectedProject = projectSelectorComboBox.getSelectedItem().toString();
        // The config file is looked up as projectPath, then the project name, then config.cfg;
        // with a project named demo, that is projectPath/demo/config.cfg.
        String path = Global.projectPath + "/" + selectedProject;

        //Any previously opened RandomAccessFile is closed
        if (openFile != null) {
            try {
                openFile.close();
            } catch (IOException ex) {
                Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //Now the RandomAccessFile is opened once again, for reading only
        try {
            // Read-only mode never creates a file, so a project folder without config.cfg ends up
            // in the catch below.
            openFile = new RandomAccessFile(path + "/config.cfg", "r");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
            // On a missing file the method stops before touching Configuration or the widgets, so
            // the GUI keeps whatever values it showed before.
            return;
        }

        //The configurations on the configuration file are taked and stored in the memory
        Configuration.projectName = selectedProject;
        // Every getter call below reads from Configuration after this call, so it has to follow
        // the open and come before the widget updates.
        Configuration.readConfFile(openFile);

        //Here the area dimensions are set on the spinners
        xSpinner.setValue(Configuration.getIntegerConfigParam("dimX"));
        ySpinner.setValue(Configuration.getIntegerConfigParam("dimY"));

        //Now the remaining configurations are shown in the GUI
        nodeRadioSpinner.setValue(Configuration.getIntegerConfigParam("nodeRadio"));
        nodeCommunicationRadioSpinner.setValue(Configuration.getIntegerConfigParam("communicationRadio"));
        // The combo box order is fixed in initComponents, with index 0 for Synchronous and 1 for
        // Assynchronous. When the selected index actually changes,
        // projectTypeComboBoxItemStateChanged runs and sets Configuration.assynchronousMode to
        // match, e.g. a file with true and a combo at 0 moves it to 1 and the flag becomes true.
        if (Configuration.getBooleanConfigParam("assynchronousMode")) {
            projectTypeComboBox.setSelectedIndex(1);
        } else {
            projectTypeComboBox.setSelectedIndex(0);
        }

        // Changing the selection fires debugCheckBoxStateChanged, which stores the flag as
        // Configuration.withLog and as the params key debug.
        if (Configuration.getBooleanConfigParam("debug")) {
            debugCheckBox.setSelected(true);
        } else {
            debugCheckBox.setSelected(false);
        }

        //After reading the configurations ALWAYS close the RandomAccessFile
        try {
            // Closing here means openFile never holds an open handle after a load, so the next
            // load or save only has to close a file that is already closed.
            openFile.close();
        } catch (IOException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Method that Initializes all the GUI components of this frame also their  
     * properties and layouts, also provides the interaction with the GUI items
     * and actions that the components will execute when performed some key press or
     * mouse click.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        // Widgets are created first and laid out afterwards, because the GroupLayout calls below
        // refer to components that must already exist.
        innerPanel = new JPanel();
        configurationPanel = new JTabbedPane();
        configurationsPanel = new JPanel();
        areaPanel = new JPanel();
        xSpinner = new JSpinner();
        widthLabel = new JLabel();
        heightLabel = new JLabel();
        ySpinner = new JSpinner();
        projectNamePanel = new JPanel();
        projectSelectorComboBox = new JComboBox();
        projectConfPanel = new JPanel();
        projectTypeComboBox = new JComboBox();
        projectTypeLabel = new JLabel();
        debugCheckBox = new JCheckBox();
        nodesConfigurationPanel = new JPanel();
        nodeRadioLabel = new JLabel();
        nodeRadioSpinner = new JSpinner();
        nodeCommunicationRadioLabel = new JLabel();
        nodeCommunicationRadioSpinner = new JSpinner();
        machineConfPanel = new JPanel();
        nCoresLabel = new JLabel();

        /* Getting the value of the available parallel processors for my GUI select number of parallels
        available for select in the combo box */
        int ncores = Runtime.getRuntime().availableProcessors();
        // One label per core count, from "1" upward; with 4 processors the array is
        // {"1","2","3","4"}.
        String[] proc = new String[ncores];
        for (int i = 0; i < ncores; i++) {
            proc[i] = "" + (i + 1);
        }

        nCoresComboBox = new JComboBox();
        startButton = new JButton();
        saveButton = new JButton();
        distributedConfPanel = new JPanel();
        machineConfigPanel = new JPanel();
        slavesScrollPane = new JScrollPane();
        // The slaves JList is backed by this model, so plusButton and minusButton edit the model
        // and the list shows the change.
        listModel = new DefaultListModel<String>();
        slavesList = new JList();
        masterAddrsTextField = new JTextField();
        plusButton = new JButton();
        minusButton = new JButton();
        confirmButton = new JButton();

        // Closing this frame ends the whole application, not just this window.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        innerPanel.setBorder(BorderFactory.createTitledBorder(null, "Project Selector", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        configurationPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        areaPanel.setBorder(BorderFactory.createTitledBorder("Area Setup"));
        // Width, height and both radius spinners all start at 1 and accept only whole numbers from
        // 1 to Integer.MAX_VALUE, so zero or negative values can't be entered.
        xSpinner.setModel(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
        xSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                xSpinnerStateChanged(evt);
            }
        });

        widthLabel.setText("Width");
        heightLabel.setText("Height");
        ySpinner.setModel(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
        ySpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                ySpinnerStateChanged(evt);
            }
        });

        GroupLayout areaPanelLayout = new GroupLayout(areaPanel);
        areaPanel.setLayout(areaPanelLayout);
        // Width and height sit side by side, each label above its spinner, and the gap between the
        // two columns may grow while the spinners keep an 81-pixel width.
        areaPanelLayout.setHorizontalGroup(
                areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(areaPanelLayout.createSequentialGroup().addContainerGap().addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xSpinner, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE).addComponent(widthLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE).addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ySpinner, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE).addComponent(heightLabel)).addContainerGap()));
        areaPanelLayout.setVerticalGroup(
                areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(areaPanelLayout.createSequentialGroup().addContainerGap().addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(areaPanelLayout.createSequentialGroup().addComponent(widthLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(xSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(areaPanelLayout.createSequentialGroup().addComponent(heightLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(ySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        projectNamePanel.setBorder(BorderFactory.createTitledBorder("Project Name"));
        // Setting the model before adding the listener means that building the model fires no
        // project load. The default first selection is loaded later by initWithConfigVars.
        projectSelectorComboBox.setModel(new DefaultComboBoxModel(Global.projects));
        // Each change of project produces one event for the deselected item and one for the
        // selected item. The handler ignores the event and reads the current selection, so both
        // events load the newly chosen project.
        projectSelectorComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                projectSelectorComboBoxItemStateChanged(evt);
            }
        });

        GroupLayout projectNamePanelLayout = new GroupLayout(projectNamePanel);
        projectNamePanel.setLayout(projectNamePanelLayout);
        projectNamePanelLayout.setHorizontalGroup(
                projectNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(projectNamePanelLayout.createSequentialGroup().addContainerGap().addComponent(projectSelectorComboBox, 0, 191, Short.MAX_VALUE).addContainerGap()));
        projectNamePanelLayout.setVerticalGroup(
                projectNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(projectNamePanelLayout.createSequentialGroup().addContainerGap().addComponent(projectSelectorComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        projectConfPanel.setBorder(BorderFactory.createTitledBorder("Project Configuration"));
        // The index of each entry matters: both the load code and
        // projectTypeComboBoxItemStateChanged treat index 0 as synchronous and any other index as
        // assynchronous.
        projectTypeComboBox.setModel(new DefaultComboBoxModel(new String[]{"Synchronous", "Assynchronous"}));
        projectTypeComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                projectTypeComboBoxItemStateChanged(evt);
            }
        });

        projectTypeLabel.setText("Project Type");
        debugCheckBox.setText("Generate log");
        debugCheckBox.setToolTipText("Enable this option when you are running RalleVex in an IDE");
        // A ChangeListener also fires on rollover and press of the check box, not only on
        // toggling. The handler only copies isSelected(), so the extra events store the same value
        // again.
        debugCheckBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                debugCheckBoxStateChanged(evt);
            }
        });

        GroupLayout projectConfPanelLayout = new GroupLayout(projectConfPanel);
        projectConfPanel.setLayout(projectConfPanelLayout);
        projectConfPanelLayout.setHorizontalGroup(
                projectConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(projectConfPanelLayout.createSequentialGroup().addContainerGap().addGroup(projectConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(debugCheckBox).addComponent(projectTypeLabel).addComponent(projectTypeComboBox, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)).addContainerGap(41, Short.MAX_VALUE)));
        projectConfPanelLayout.setVerticalGroup(
                projectConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(projectConfPanelLayout.createSequentialGroup().addContainerGap().addComponent(projectTypeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(projectTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(debugCheckBox).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        nodesConfigurationPanel.setBorder(BorderFactory.createTitledBorder("Nodes Configuration"));
        nodeRadioLabel.setText("Node Radio");
        // Node and communication radius use the same range of 1 to Integer.MAX_VALUE as the area
        // spinners.
        nodeRadioSpinner.setModel(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
        nodeRadioSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                nodeRadioSpinnerStateChanged(evt);
            }
        });

        nodeCommunicationRadioLabel.setText("Communication Radio");
        nodeCommunicationRadioSpinner.setModel(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
        nodeCommunicationRadioSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                nodeCommunicationRadioSpinnerStateChanged(evt);
            }
        });

        GroupLayout nodesConfigurationPanelLayout = new GroupLayout(nodesConfigurationPanel);
        nodesConfigurationPanel.setLayout(nodesConfigurationPanelLayout);
        nodesConfigurationPanelLayout.setHorizontalGroup(
                nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(nodesConfigurationPanelLayout.createSequentialGroup().addGap(20, 20, 20).addGroup(nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nodeRadioLabel).addComponent(nodeRadioSpinner, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)).addGap(47, 47, 47).addGroup(nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nodeCommunicationRadioSpinner, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE).addComponent(nodeCommunicationRadioLabel)).addContainerGap(19, Short.MAX_VALUE)));
        nodesConfigurationPanelLayout.setVerticalGroup(
                nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(nodesConfigurationPanelLayout.createSequentialGroup().addContainerGap().addGroup(nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nodeRadioLabel).addComponent(nodeCommunicationRadioLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(nodesConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nodeRadioSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(nodeCommunicationRadioSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(23, Short.MAX_VALUE)));

        machineConfPanel.setBorder(BorderFactory.createTitledBorder("Machine Configuration"));
        nCoresLabel.setText("Number of Processors");
        // The cores choices come from the proc array built earlier, so the combo box index i
        // always stands for i + 1 cores.
        nCoresComboBox.setModel(new DefaultComboBoxModel(proc));
        // The highest core count is preselected before the listener is attached, so this
        // preselection does not call nCoresComboBoxItemStateChanged and Configuration.ncores is
        // not set by it.
        nCoresComboBox.setSelectedIndex(ncores - 1);
        nCoresComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                nCoresComboBoxItemStateChanged(evt);
            }
        });

        GroupLayout machineConfPanelLayout = new GroupLayout(machineConfPanel);
        machineConfPanel.setLayout(machineConfPanelLayout);
        machineConfPanelLayout.setHorizontalGroup(
                machineConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(machineConfPanelLayout.createSequentialGroup().addGap(20, 20, 20).addGroup(machineConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nCoresComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(nCoresLabel)).addContainerGap(144, Short.MAX_VALUE)));
        machineConfPanelLayout.setVerticalGroup(
                machineConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(machineConfPanelLayout.createSequentialGroup().addContainerGap().addComponent(nCoresLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(nCoresComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // START and SAVE share one font so that the two buttons look alike at the bottom of the
        // first tab.
        startButton.setFont(new Font("Tahoma", Font.PLAIN, 14));
        startButton.setText("START");
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startButtonActionPerformed(evt);
            }
        });

        saveButton.setFont(new Font("Tahoma", Font.PLAIN, 14));
        saveButton.setText("SAVE");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        GroupLayout configurationsPanelLayout = new GroupLayout(configurationsPanel);
        configurationsPanel.setLayout(configurationsPanelLayout);
        // The first tab has two columns: project name, area and project settings on the left, with
        // START below them; node and machine settings on the right, with SAVE below them.
        configurationsPanelLayout.setHorizontalGroup(
                configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(configurationsPanelLayout.createSequentialGroup().addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(configurationsPanelLayout.createSequentialGroup().addGap(37, 37, 37).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(projectConfPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(projectNamePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(areaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGroup(configurationsPanelLayout.createSequentialGroup().addGap(240, 240, 240).addComponent(startButton))).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(configurationsPanelLayout.createSequentialGroup().addGap(64, 64, 64).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(machineConfPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(nodesConfigurationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGroup(configurationsPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        configurationsPanelLayout.setVerticalGroup(
                configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(configurationsPanelLayout.createSequentialGroup().addContainerGap().addComponent(projectNamePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(areaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(nodesConfigurationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(projectConfPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(machineConfPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(configurationsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(startButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(saveButton))));
        // The first tab holds every project setting. The second tab, added further down, holds the
        // master and slave addresses.
        configurationPanel.addTab("Project Configurations", configurationsPanel);
        // In Swing, disabling a container does not disable the components inside it, so this call
        // alone leaves the panel's buttons and fields working.
        distributedConfPanel.setEnabled(false);
        machineConfigPanel.setBorder(BorderFactory.createTitledBorder("Machines Configurations"));
        slavesList.setBorder(BorderFactory.createTitledBorder("Slaves Addresses"));
        slavesList.setFont(new Font("Ubuntu", Font.PLAIN, 18));
        slavesList.setModel(listModel);
        // Single selection lets minusButtonActionPerformed rely on one selected index.
        slavesList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        slavesScrollPane.setViewportView(slavesList);

        masterAddrsTextField.setFont(new Font("Ubuntu", Font.PLAIN, 18));
        masterAddrsTextField.setBorder(BorderFactory.createTitledBorder("Master Address"));
        plusButton.setFont(new Font("Ubuntu", Font.PLAIN, 18));
        plusButton.setText("+");
        plusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                plusButtonActionPerformed(evt);
            }
        });

        minusButton.setFont(new Font("Ubuntu", Font.PLAIN, 18));
        minusButton.setText("-");
        minusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minusButtonActionPerformed(evt);
            }
        });

        GroupLayout machineConfigPanelLayout = new GroupLayout(machineConfigPanel);
        machineConfigPanel.setLayout(machineConfigPanelLayout);
        // The address field and slave list share one column, with the + and - buttons in a narrow
        // column to their right.
        machineConfigPanelLayout.setHorizontalGroup(
                machineConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, machineConfigPanelLayout.createSequentialGroup().addContainerGap(101, Short.MAX_VALUE).addGroup(machineConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(slavesScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addComponent(masterAddrsTextField, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(machineConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(plusButton, GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE).addComponent(minusButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(49, 49, 49)));
        machineConfigPanelLayout.setVerticalGroup(
                machineConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(machineConfigPanelLayout.createSequentialGroup().addContainerGap().addComponent(masterAddrsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(machineConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(machineConfigPanelLayout.createSequentialGroup().addComponent(plusButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(minusButton).addGap(0, 0, Short.MAX_VALUE)).addComponent(slavesScrollPane, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)).addGap(25, 25, 25)));
        confirmButton.setText("Confirm");
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        GroupLayout distributedConfPanelLayout = new GroupLayout(distributedConfPanel);
        distributedConfPanel.setLayout(distributedConfPanelLayout);
        // Confirm sits alone below the machines panel, offset by a fixed gap of 287 pixels.
        distributedConfPanelLayout.setHorizontalGroup(
                distributedConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(distributedConfPanelLayout.createSequentialGroup().addGroup(distributedConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(distributedConfPanelLayout.createSequentialGroup().addGap(96, 96, 96).addComponent(machineConfigPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(distributedConfPanelLayout.createSequentialGroup().addGap(287, 287, 287).addComponent(confirmButton))).addContainerGap(115, Short.MAX_VALUE)));
        distributedConfPanelLayout.setVerticalGroup(
                distributedConfPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(distributedConfPanelLayout.createSequentialGroup().addContainerGap().addComponent(machineConfigPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(34, 34, 34).addComponent(confirmButton).addContainerGap(48, Short.MAX_VALUE)));
        configurationPanel.addTab("Distributed Configurations", distributedConfPanel);
        GroupLayout innerPanelLayout = new GroupLayout(innerPanel);
        innerPanel.setLayout(innerPanelLayout);
        // The tabbed pane is fixed at 673 pixels wide inside the titled outer panel.
        innerPanelLayout.setHorizontalGroup(
                innerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(innerPanelLayout.createSequentialGroup().addContainerGap().addComponent(configurationPanel, GroupLayout.PREFERRED_SIZE, 673, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        innerPanelLayout.setVerticalGroup(
                innerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(innerPanelLayout.createSequentialGroup().addComponent(configurationPanel).addContainerGap()));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(innerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(innerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        // Sizes the frame to the preferred sizes of the layouts above. No explicit frame size is
        // set anywhere.
        pack();
    }//GEN-END:initComponents

    /**
     * Method called when the user click on the "START" button, this method call
     * the gui and the project, turning this ProjectSelectorFrame invisible
     *
     * @param evt
     */
    private void startButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_startButtonActionPerformed
        //A new gui and runtime are created and associated
        Gui gui = new Gui();
        rallevex.runtime.Runtime r;

        // The runtime class follows the flag that projectTypeComboBoxItemStateChanged last wrote,
        // so the type shown in the combo box decides which runtime is built.
        if (!Configuration.assynchronousMode) {
            r = new SynchronousRuntime(gui);
        } else {
            r = new AssynchronousRuntime(gui);
        }
        // Global.runtime and the gui's runtime are assigned before the CustomGlobal lookup, so
        // both stay set even when the lookup fails and the method returns early.
        Global.runtime = r;
        gui.setRuntime(r);

        //An object of the type CustomGlobal is created in order to start to call the methods of this object when necessary
        Global.customGlobal = null;
        try {
            // The class is found by name: the package prefix from Global.getProjectsBinPath()
            // followed by .CustomGlobal. If that prefix were p.demo, the class loaded would be
            // p.demo.CustomGlobal.
            Class<?> cGlobal = Class.forName(Global.getProjectsBinPath() + ".CustomGlobal");
            // getConstructor only finds a public constructor with no parameters; without one,
            // NoSuchMethodException is thrown and logged below.
            Constructor<?> constructor = cGlobal.getConstructor();
            // The cast requires the loaded class to extend or be AbstractCustomGlobal.
            Global.customGlobal = (AbstractCustomGlobal) constructor.newInstance();
        } catch (InstantiationException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // When loading CustomGlobal failed, the Gui, which needs it, is not shown.
        if (Global.customGlobal == null) {
            // The message repeats the class name the lookup tried, and this frame stays visible so
            // the user can change settings and press START again.
            JOptionPane.showMessageDialog(this, "Cannot create " + Global.getProjectsBinPath() + ".CustomGlobal", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The selector is hidden only after the Gui is shown, so the user never has both windows
        // hidden at once.
        gui.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_startButtonActionPerformed
    /**
     * Method called when a new item of the project selector combo box is selected
     *
     * @param evt
     */
    private void projectSelectorComboBoxItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_projectSelectorComboBoxItemStateChanged

        //Select the value of the item is selected from the project name combo box 
        String selectedProject = projectSelectorComboBox.getSelectedItem().toString();
        String path = Global.projectPath + "/" + selectedProject;

        //When changing a project in the projects combo box the RandomAccessFile is closed
        if (openFile != null) {
            try {
                openFile.close();
            } catch (IOException ex) {
                Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //Now the RandomAccessFile is opened once again, for reading only
        try {
            // Read-only mode, so a project without config.cfg is only logged, and the widgets keep
            // the previous project's values.
            openFile = new RandomAccessFile(path + "/config.cfg", "r");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }


        //The configurations on the configuration file are taked and stored in the memory
        Configuration.projectName = selectedProject;
        // Configuration.projectName is set before reading, so the name matches the project whose
        // file is being read.
        Configuration.readConfFile(openFile);

        //Here the configuration values are set on the spinners
        xSpinner.setValue(Configuration.getIntegerConfigParam("dimX"));
        ySpinner.setValue(Configuration.getIntegerConfigParam("dimY"));
        // The radius spinners are updated together with the area spinners here. Each one whose
        // value changes fires its listener and updates Configuration again.
        nodeRadioSpinner.setValue(Configuration.getIntegerConfigParam("nodeRadio"));
        nodeCommunicationRadioSpinner.setValue(Configuration.getIntegerConfigParam("communicationRadio"));

        //Now the remaining configurations are shown in the GUI
        if (Configuration.getBooleanConfigParam("assynchronousMode")) {
            projectTypeComboBox.setSelectedIndex(1);
        } else {
            projectTypeComboBox.setSelectedIndex(0);
        }

        if (Configuration.getBooleanConfigParam("debug")) {
            debugCheckBox.setSelected(true);
        } else {
            debugCheckBox.setSelected(false);
        }

        //After reading the configurations ALWAYS close the RandomAccessFile
        try {
            // Closed straight after the read, so switching projects repeatedly never leaves more
            // than one file open.
            openFile.close();
        } catch (IOException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_projectSelectorComboBoxItemStateChanged
    /**
     * Method that saves the configurations of the selected project to its
     * configuration file
     *
     * @param evt
     */
    private void saveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        // A single catch for IOException covers opening, truncating, writing and closing; any
        // failure is logged and the save stops where it failed.
        try {
            //Select the value of the item is selected from the project name combo box 
            String selectedProject = projectSelectorComboBox.getSelectedItem().toString();
            //Select the path of the selected project
            String path = Global.projectPath + "/" + selectedProject;

            //Any previously opened RandomAccessFile is closed
            if (openFile != null) {
                try {
                    openFile.close();
                } catch (IOException ex) {
                    Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            //Now the RandomAccessFile is opened once again
            try {
                // Read-write mode creates config.cfg when it does not exist yet, so saving also
                // works for a project folder that has no file.
                openFile = new RandomAccessFile(path + "/config.cfg", "rw");
                // "rw" writes from offset 0 without truncating, so the old text is dropped here,
                // once the file is open: writing 200 bytes over a 300-byte file would otherwise
                // leave the last 100 old bytes after the new text.
                openFile.setLength(0);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
            }

            // The six built-in settings are always written first, in a fixed order under comment
            // headers. With width 500, height 400, communication radius 30, node radius 10, log
            // off and synchronous mode, the lines read dimX=500, dimY=400, communicationRadio=30,
            // nodeRadio=10, debug=false and assynchronousMode=false.
            String text = String.format("-- Area configurations\n\n"
                    + "dimX=%d\n"
                    + "dimY=%d\n\n"
                    + "-- Nodes configurations\n\n"
                    + "communicationRadio=%d\n"
                    + "nodeRadio=%d\n\n"
                    + "-- Projects configurations\n\n"
                    + "debug=%b\n"
                    + "assynchronousMode=%b\n\n"
                    + "-- User configurations\n\n",
                    Configuration.getIntegerConfigParam("dimX"),
                    Configuration.getIntegerConfigParam("dimY"),
                    Configuration.getIntegerConfigParam("communicationRadio"),
                    Configuration.getIntegerConfigParam("nodeRadio"),
                    Configuration.getBooleanConfigParam("debug"),
                    Configuration.getBooleanConfigParam("assynchronousMode"));

            //Put all configurations at the end of the configuration file
            for (String s : Configuration.params.keySet()) {
                // The six keys already written above are skipped, so each of them appears only
                // once in the saved file.
                if (!s.equals("dimX")
                        && !s.equals("dimY")
                        && !s.equals("communicationRadio")
                        && !s.equals("nodeRadio")
                        && !s.equals("debug")
                        && !s.equals("assynchronousMode")) {
                    text += String.format("%s=%s\n", s, Configuration.getStringConfigParam(s));
                }
            }

            // writeBytes writes only the low eight bits of each character, so the file is saved as
            // single-byte text.
            openFile.writeBytes(text);


            //After writing ALWAYS close the RandomAccessFile in order to SAVE THE INFORMATIONS and do not corrupt the file
            openFile.close();
        } catch (IOException ex) {
            Logger.getLogger(ProjectSelectorFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Method that stores the area width
     *
     * @param evt
     */
    private void xSpinnerStateChanged(ChangeEvent evt) {//GEN-FIRST:event_xSpinnerStateChanged
        // The spinner's model value is turned to text and parsed back as a whole number; entering
        // 300 makes Configuration.dimX 300 and params dimX "300".
        Configuration.dimX = new Integer(xSpinner.getModel().getValue().toString());
        // The field and the params entry are kept equal, because the save reads the params through
        // the getters while other code may read the field.
        Configuration.params.put("dimX", Configuration.dimX + "");

    }//GEN-LAST:event_xSpinnerStateChanged
    /**
     * Method that stores the area height
     *
     * @param evt
     */
    private void ySpinnerStateChanged(ChangeEvent evt) {//GEN-FIRST:event_ySpinnerStateChanged
        // Same conversion as the width: the value goes both to Configuration.dimY and, as text, to
        // the dimY entry of params.
        Configuration.dimY = new Integer(ySpinner.getModel().getValue().toString());
        Configuration.params.put("dimY", Configuration.dimY + "");
    }//GEN-LAST:event_ySpinnerStateChanged
    /**
     * Method that stores the node radio
     *
     * @param evt
     */
    private void nodeRadioSpinnerStateChanged(ChangeEvent evt) {//GEN-FIRST:event_nodeRadioSpinnerStateChanged
        // Stored twice, as the nodeRadio field and as the nodeRadio string in params, which the
        // save writes back out.
        Configuration.nodeRadio = new Integer(nodeRadioSpinner.getModel().getValue().toString());
        Configuration.params.put("nodeRadio", Configuration.nodeRadio + "");
    }//GEN-LAST:event_nodeRadioSpinnerStateChanged
    /**
     * Method that stores the communication radio
     *
     * @param evt
     */
    private void nodeCommunicationRadioSpinnerStateChanged(ChangeEvent evt) {//GEN-FIRST:event_nodeCommunicationRadioSpinnerStateChanged
        // Same double store for the communication radius, under the key communicationRadio.
        Configuration.communicationRadio = new Integer(nodeCommunicationRadioSpinner.getModel().getValue().toString());
        Configuration.params.put("communicationRadio", Configuration.communicationRadio + "");
    }//GEN-LAST:event_nodeCommunicationRadioSpinnerStateChanged
    /**
     * Method that evaluates the project type if is synchronous or assynchronous
     *
     * @param evt
     */
    private void projectTypeComboBoxItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_projectTypeComboBoxItemStateChanged
        // Only index 0 means synchronous; every other index counts as assynchronous. This handler
        // also runs for the deselection event, and there it reads the same current index.
        if (projectTypeComboBox.getSelectedIndex() == 0) {
            Configuration.assynchronousMode = false;
            // The params entry is kept as text, matching the true/false words that the save writes
            // through %b.
            Configuration.params.put("assynchronousMode", "false");
        } else {
            Configuration.assynchronousMode = true;
            Configuration.params.put("assynchronousMode", "true");
        }
    }//GEN-LAST:event_projectTypeComboBoxItemStateChanged
    /**
     * Sets whether the simulation generates a log, according to the
     * "Generate log" check box
     *
     * @param evt
     */
    private void debugCheckBoxStateChanged(ChangeEvent evt) {//GEN-FIRST:event_debugCheckBoxStateChanged
        // The check box state goes to Configuration.withLog, while in params and in the saved file
        // the same setting uses the key debug.
        if (debugCheckBox.isSelected()) {
            Configuration.withLog = true;
            Configuration.params.put("debug", "true");
        } else {
            Configuration.withLog = false;
            Configuration.params.put("debug", "false");
        }
    }//GEN-LAST:event_debugCheckBoxStateChanged
    /**
     * Sets the number of cores that the system will consider to run the
     * simulation. By default the number of available processors of the
     * machine is selected.
     *
     * @param evt
     */
    private void nCoresComboBoxItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_nCoresComboBoxItemStateChanged
        // The index counts from zero and the labels from one, so selecting "4" at index 3 sets
        // ncores to 4. The value is not put into params, so the save does not write it to the
        // file.
        Configuration.ncores = nCoresComboBox.getSelectedIndex() + 1;
    }//GEN-LAST:event_nCoresComboBoxItemStateChanged

    /**
     * Asks the user for a slave address and adds it to the slaves list
     *
     * @param evt
     */
    private void plusButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_plusButtonActionPerformed
        // The user types the address freely; nothing here checks its format.
        String address = JOptionPane.showInputDialog(this, "Insert the machine IP Address", "Insert Address", JOptionPane.PLAIN_MESSAGE);
        //The dialog returns null when it is cancelled
        if (address != null) {
            listModel.addElement(address);
        }
        // Model changes already refresh the JList, so this validate only lays the list out again.
        slavesList.validate();
    }//GEN-LAST:event_plusButtonActionPerformed

    /**
     * Removes the selected slave address after the user confirms it
     *
     * @param evt
     */
    private void minusButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_minusButtonActionPerformed
        // -1 means nothing is selected, and then the method does nothing.
        int selectedIndex = slavesList.getSelectedIndex();

        if (selectedIndex != -1) {
            // The question names the selected address, so the user sees which entry would go.
            int answer = JOptionPane.showConfirmDialog(this, "Do you want to remove " + slavesList.getSelectedValue().toString() + "?", "Remove", JOptionPane.YES_NO_OPTION);
            if (answer == JOptionPane.YES_OPTION) {
                // The index read before the dialog is the one removed; this works because the list
                // allows one selection only.
                listModel.remove(selectedIndex);
                slavesList.validate();
            }
        }
    }//GEN-LAST:event_minusButtonActionPerformed

    /**
     * Validates the master and slave addresses and opens the distributed
     * simulation parameters dialog
     *
     * @param evt
     */
    private void confirmButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        // A distributed run needs at least one slave address, so an empty list stops here with an
        // error.
        if (listModel.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Invalid number of slave addresses", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        } 
        
        // Only an empty master field is rejected; spaces or any other text pass through unchanged.
        if (masterAddrsTextField.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Invalid master address", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The list model is copied into a plain array in list order, so the dialog receives the
        // slaves in the order they were added.
        String[] slaves = new String[listModel.size()];
        for (int i = 0; i < listModel.size(); i++) {
            slaves[i] = listModel.get(i);
        }

        // The dialog gets this frame as its owner, together with the master address text and the
        // copied slave array.
        DistributedConfigDialog dialog = new DistributedConfigDialog(this, true, masterAddrsTextField.getText(), slaves);

        dialog.setTitle("Simulation Parameters");
        dialog.setVisible(true);

    }//GEN-LAST:event_confirmButtonActionPerformed
    /**
     * The RandomAccessFile of the selected project's configuration file.
     */
    private RandomAccessFile openFile = null;
    private JPanel areaPanel;
    /**
     * The tabbed pane holding the project settings tab and the distributed settings tab.
     */
    private JTabbedPane configurationPanel;
    private JPanel configurationsPanel;
    private JButton confirmButton;
    private JCheckBox debugCheckBox;
    private JPanel distributedConfPanel;
    private JLabel heightLabel;
    private JPanel innerPanel;
    private JScrollPane slavesScrollPane;
    private JPanel machineConfPanel;
    private JPanel machineConfigPanel;
    private JTextField masterAddrsTextField;
    private JButton minusButton;
    /**
     * Offers the labels "1" up to the number of available processors; index i stands for i + 1
     * cores.
     */
    private JComboBox nCoresComboBox;
    private JLabel nCoresLabel;
    private JLabel nodeCommunicationRadioLabel;
    private JSpinner nodeCommunicationRadioSpinner;
    private JLabel nodeRadioLabel;
    private JSpinner nodeRadioSpinner;
    private JPanel nodesConfigurationPanel;
    private JButton plusButton;
    private JPanel projectConfPanel;
    private JPanel projectNamePanel;
    /**
     * Lists Global.projects; its selection decides which config.cfg is loaded, saved and shown.
     */
    private JComboBox projectSelectorComboBox;
    /**
     * Index 0 is Synchronous and index 1 is Assynchronous; the load, the handler and the start
     * button all rely on this order.
     */
    private JComboBox projectTypeComboBox;
    private JLabel projectTypeLabel;
    private JButton saveButton;
    /**
     * Shows listModel, whose entries the confirm button passes on as the slave addresses.
     */
    private JList slavesList;
    private JButton startButton;
    private JLabel widthLabel;
    private JSpinner xSpinner;
    private JSpinner ySpinner;
}
