/*
 * Mutable record of twenty independent fields: numbers, flags, text, two times, an image link and
 * a tag. Every field has exactly one getter and one setter, and none of them validates, copies or
 * checks one field against another. Callers fill it field by field after construction, in any
 * order. The duration is the only derived value, and it is computed from the two time fields on
 * each call instead of being stored.
 */
package unnamed;

public class AdInfoBean {
    /**
     * No constructor sets these fields, so until a setter runs, strings are null, numbers are zero
     * and flags are false.
     */
    private int index;
    private boolean enabled;
    private boolean selected;

    private String caption;
    private String category;
    private String type;

    private double amount;
    private double score;

    private String brand;
    private String source;
    private String name;
    private String label;
    private String summary;
    private String hint;

    private long startTime;
    private long endTime;
    private int position;
    private String imageUrl;
    private String tag;
    private int total;


    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getScore() {
        return score;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getHint() {
        return hint;
    }

    public String getCategory() {
        return category;
    }

    public double getAmount() {
        return amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Recomputed on every call with no range check. For example, a start of 1000 and an end of
     * 4000 give 3000. If only the start has been set, say to 1000, the result is -1000.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBrand() {
        return brand;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public String getCaption() {
        return caption;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSource() {
        return source;
    }
}
