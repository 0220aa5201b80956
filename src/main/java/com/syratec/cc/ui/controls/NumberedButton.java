package com.syratec.cc.ui.controls;

import com.syratec.ui.nt.Strings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
 * Toggle button extension with a badge displaying a number (if the number is not {@code null})
 * or just striking attention to itself (if number is {@code null}, but flash is set).
 *
 */
public class NumberedButton extends ToolbarToggleButton {
	private static final long serialVersionUID = -6030495401631384700L;

    public enum Alignment { TOP_RIGHT, BOTTOM_RIGHT }
    public static final Color DEFAULT_BADGE_COLOR = new Color(0x2e, 0x34, 0x38);

    /**
     * Larger numbers are not shown directly; TEXT_AT_LEAST_NUMBER is formatted with this value
     * instead.
     */
    private static final int MAX_NUMBER = 999; // maximum number to be displayed
    /**
     * The timer flips the flash phase every 500 ms, so a flashing badge shows for 500 ms and then
     * hides for 500 ms.
     */
    private static final long FLASH_DURATION = 500; // duration of the flashing cycle in milliseconds

	private static final Color BADGE_COLOR = DEFAULT_BADGE_COLOR; // color of the badge circle or rectangle
	private static final Color NUMBER_COLOR = Color.WHITE; // color of the number on the badge
	private static final Color BORDER_COLOR = Color.BLACK; // color of the badge border

    private static final int FONT_SIZE = 12; // number font size in pixel
	private static final Font FONT = new Font(Font.DIALOG, Font.BOLD, FONT_SIZE);

    private static final int BADGE_DIAMETER = 18; // diameter of the circular badge or height of the rectangular badge
	private static final int BADGE_MARGIN = 1; // distance between badge and button bounds
    private static final int BORDER_WIDTH = 2; // badge border width
    private static final int NUMBER_MARGIN = 2; // padding of the number within the badge;

	private final Alignment alignment;
	private Integer number;
	private boolean flash;

	private Color badgeColor = BADGE_COLOR;
	private Color numberColor = NUMBER_COLOR;

    /* Synchronized only on this object. */
    static Set<NumberedButton> BUTTONS = Collections.newSetFromMap(new WeakHashMap<NumberedButton, Boolean>()); // to be batch updated by the timer

    private static final Timer timer = new Timer(true);

    static {
        // The task starts at once and repeats every FLASH_DURATION. It iterates under the BUTTONS
        // lock because constructors on other threads add to the set.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (BUTTONS) {
                    FLASH_PERIOD = !FLASH_PERIOD;

                    for (NumberedButton button : BUTTONS) {
                        button.repaint();
                    }
                }
            }
        }, 0, FLASH_DURATION);
    }

    /**
     * True during the visible half of the flash cycle. It starts false, and the timer's first run
     * sets it to true.
     */
    private static boolean FLASH_PERIOD;

	public NumberedButton() {
		this(Alignment.TOP_RIGHT);
	}

	/**
	 * Registers the button with the flash timer. The weak set lets the button be collected once
	 * nothing else refers to it.
	 */
	public NumberedButton(Alignment alignment) {
        this.alignment = alignment;

        synchronized (BUTTONS) {
            BUTTONS.add(this);
        }
	}

    /**
     * Sets the badge number to be displayed or hides the number.
     * @param number  The number displayed, or {@code null} if no number;
     * @param badge  Circle color, or null to keep the current one;
     * @param numberColor  Number color, or null to keep the current one.
     */
    public void setNumber(Integer number, Color badge, Color numberColor) {
        this.number = number;

        // Colors set here stay in effect for later calls that pass null.
        if (badge != null) this.badgeColor = badge;
        if (numberColor != null) this.numberColor = numberColor;

        repaint();
    }

    /**
     * There is no repaint here; the shared timer repaints every registered button each
     * FLASH_DURATION, so the change shows within 500 ms. A null badge keeps the current color.
     */
    public void flash(boolean on, Color badge) {
        flash = on;

        if (badge != null) this.badgeColor = badge;
    }

    @Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

        // A flashing badge is drawn only in the visible phase; without flash, it is drawn only
        // when there is a number. Flash with a null number draws an empty circle.
        if (flash && !FLASH_PERIOD) return;
        if (!flash && number == null) return;

		Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

        TextLayout numLayout;

        Rectangle2D numRect;

        if (number == null) { // drawing a standalone circular badge
            numLayout = null;
            numRect = new Rectangle2D.Double();
        } else {
            final String numberText = number <= MAX_NUMBER ? number.toString() :
                    MessageFormat.format(Strings.TEXT_AT_LEAST_NUMBER, MAX_NUMBER);

            numLayout = new TextLayout(numberText, FONT, g2d.getFontRenderContext());
            numRect = numLayout.getBounds();
        }

        double d = BADGE_DIAMETER;
        double dInternal = 12; // inner diameter available for the number

        // assuming that numRect (x,y) is at the left-baseline point of the first text symbol,
        // the vertical word bounds (excluding letters that go down) are [-height; 0]
        double wLarge = Math.sqrt(Math.max(0, dInternal * dInternal - numRect.getHeight() * numRect.getHeight()));
        // wLarge is the widest text of this height that fits in a circle of diameter dInternal,
        // and only the excess widens the badge. For example, height 9 gives sqrt(144 - 81) ≈ 7.9,
        // so text 20 wide makes the width 18 + 12.1 ≈ 30.1. An empty numRect gives a plain
        // 18-pixel circle.
        double width = d + Math.max(0, numRect.getWidth() - wLarge);
        double height = d;

        double margin = 3;
        // Right-aligned 3 pixels inside the button, and 1 less because the last pixel column is
        // getWidth() - 1.
        double x = getWidth() - 1 - width - margin;
        double y;

        switch (alignment) {
            case TOP_RIGHT:
                y = margin; break;
            case BOTTOM_RIGHT:
                y = getHeight() - 1 - height - margin; break;
            default:
                throw new IllegalArgumentException();
        }

        g2d.setColor(badgeColor);

        // An arc size equal to the height gives fully round ends: a circle at width 18, a pill
        // shape when wider.
        RoundRectangle2D rect = new RoundRectangle2D.Double(x, y, width, height, d, d);
        g2d.fill(rect);

        g2d.setColor(BORDER_COLOR);
        // The stroke is centred on the outline, so half its width falls outside the filled shape.
        g2d.setStroke(new BasicStroke(BORDER_WIDTH));
        g2d.draw(rect);

        if (numLayout != null) {
            g2d.setColor(numberColor);
            // Subtracting the bounds origin moves the text's visual box to the badge corner (getY
            // is negative above the baseline), and the rest centres it. The extra 1 shifts the
            // text one pixel down.
            numLayout.draw(g2d, (float) (x - numRect.getX() + (width - numRect.getWidth()) / 2),
                                (float) (y - numRect.getY() + 1 + (height - numRect.getHeight()) / 2));
        }
	}
}
