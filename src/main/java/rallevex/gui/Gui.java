/*
 * Builds the simulation window and drives runs from it. Run starts the runtime as a Runnable on a
 * new thread, Stop sets the runtime's abort flag, and Facts opens a dialog on the runtime. The
 * runtime thread reports progress through setRounds and stopSimulation, which pass the label
 * update and repaint to the Swing event thread. Each repaint reads the runtime's node and fact
 * lists directly. The button handlers dereference runtime, so setRuntime has to be called before
 * they are used.
 */
package rallevex.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import rallevex.gui.dialogs.FactCreationDialog;
import rallevex.nodes.Node;
import rallevex.nodes.collections.FactsList;
import rallevex.nodes.collections.NodesList;
import rallevex.nodes.monitoring.Fact;
import rallevex.runtime.Global;
import rallevex.utils.Configuration;

/**
 * The simulation window: the area with the nodes, the lines to their neighbours and the facts,
 * the round, and the buttons that run, stop and add facts to the simulation.
 */
public class Gui extends JFrame {

    private rallevex.runtime.Runtime runtime;
    /**
     * The thread of the last run
     */
    private Thread simulation;
    private JPanel areaPanel;
    private JLabel roundLabel;
    private JButton runButton;
    private JButton stopButton;
    private JButton factsButton;

    public Gui() {
        initComponents();
    }

    private void initComponents() {
        // Closing the simulation window ends the program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Simulation");

        // An anonymous panel: super.paintComponent clears the background first, then paintArea
        // draws over it.
        areaPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                paintArea(g);
            }
        };
        areaPanel.setBackground(Color.WHITE);
        // The preferred size is the whole area, so the scroll pane shows scroll bars when the
        // window is smaller than the area.
        areaPanel.setPreferredSize(new Dimension(Configuration.dimX, Configuration.dimY));

        roundLabel = new JLabel("Round: 0");
        runButton = new JButton("Run");
        runButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                runButtonActionPerformed(evt);
            }
        });
        stopButton = new JButton("Stop");
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only asks for a stop; the thread is not interrupted and reads the volatile flag
                // itself.
                runtime.abort = true;
            }
        });
        factsButton = new JButton("Facts");
        factsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The repaint below runs once setVisible returns, so the area shows any facts the
                // dialog added.
                new FactCreationDialog(Gui.this, true, runtime).setVisible(true);
                areaPanel.repaint();
            }
        });

        JPanel controlPanel = new JPanel();
        controlPanel.add(roundLabel);
        controlPanel.add(runButton);
        controlPanel.add(stopButton);
        controlPanel.add(factsButton);

        getContentPane().add(new JScrollPane(areaPanel), BorderLayout.CENTER);
        getContentPane().add(controlPanel, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Starts a run of the runtime's rounds on a new thread, unless a run is still going
     */
    private void runButtonActionPerformed(ActionEvent evt) {
        // A thread can be started only once, so each run gets a new Thread over the same runtime;
        // pressing Run while a run is alive does nothing.
        if (simulation == null || !simulation.isAlive()) {
            // Clears an earlier Stop, since a flag still set would end the new run before its
            // first round.
            runtime.abort = false;
            simulation = new Thread(runtime);
            simulation.start();
        }
    }

    /**
     * Draws each fact as a circle of its radius, and each node as a circle of the node radio with
     * a line to each of its neighbours.
     */
    private void paintArea(Graphics g) {
        // The area can be painted before setRuntime is called, and then it stays blank.
        if (runtime == null) {
            return;
        }
        g.setColor(Color.ORANGE);
        for (FactsList facts : runtime.factList) {
            for (Fact f : facts.getFactList()) {
                int r = f.getRadius();
                // drawOval takes the top-left corner of the bounding box, so the centre is shifted
                // by the radius: a fact at (50, 40) with radius 10 is drawn in the box at (40,
                // 30), 20 wide and 20 high.
                g.drawOval(f.getPosition().getPosX() - r, f.getPosition().getPosY() - r, 2 * r, 2 * r);
            }
        }
        // Nodes are centred the same way, using Configuration.nodeRadio as the radius.
        int r = Configuration.nodeRadio;
        for (NodesList nodes : runtime.myLists) {
            for (Node n : nodes.getNodeList()) {
                // A node's lines are drawn before its disc, so the disc covers the ends of its own
                // lines.
                g.setColor(Color.LIGHT_GRAY);
                for (Node neighbour : n.getNeighbours().getNodeList()) {
                    g.drawLine(n.getPosition().getPosX(), n.getPosition().getPosY(), neighbour.getPosition().getPosX(), neighbour.getPosition().getPosY());
                }
                g.setColor(Color.BLUE);
                g.fillOval(n.getPosition().getPosX() - r, n.getPosition().getPosY() - r, 2 * r, 2 * r);
            }
        }
    }

    /**
     * Repaints so the new runtime's nodes show at once.
     */
    public void setRuntime(rallevex.runtime.Runtime runtime) {
        this.runtime = runtime;
        areaPanel.repaint();
    }

    /**
     * Shows the round that the runtime has finished
     */
    public void setRounds(final long round) {
        // Called from the simulation thread, so the label change and repaint are queued on the
        // event thread; round is final so the Runnable can capture it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                roundLabel.setText("Round: " + round);
                areaPanel.repaint();
            }
        });
    }

    /**
     * Shows that the simulation has run all its rounds
     */
    public void stopSimulation() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Global.currentRound is read when the event thread runs this, which may be later
                // than the call.
                roundLabel.setText("Round: " + Global.currentRound + " (stopped)");
                areaPanel.repaint();
            }
        });
    }
}
