/*
 * Derives an integer for a widget from one reference node: setupDependencies links node h to one
 * anchor of c0 along the axis chosen by w1() and registers the widget's own two anchors as
 * depending on h. resolveDimension then scales that anchor's value by z1() and stores it in h, and
 * applyTargetSize pushes the stored value back to the widget. resolveDimension reads the first
 * entry of h.l, which every branch of setupDependencies fills, so setup has to run first.
 */
package unnamed;

public class DimensionDependencyResolver extends y38 {
    public DimensionDependencyResolver(xw0 widget) {
        super(widget);
        widget.e.f();
        widget.f.f();
        f = ((jh2) widget).w1();
    }

    @Override
    public void resolveDimension(of1 system) {
        qf1 dependency = this.h;
        if (!dependency.c) {
            return;
        }
        if (dependency.j) {
            return;
        }


        qf1 parent = dependency.l.get(0);
        jh2 barrier = (jh2) this.b_3;
        // Adding 0.5 before the cast rounds half up for non-negative products, e.g. g 101 and z1()
        // 0.5 give 50.5 + 0.5 = 51.
        int barrierSize = (int) (parent.g * barrier.z1() + 0.5F);
        this.h.d(barrierSize);
    }

    @Override
    public void setupDependencies() {
        jh2 barrier = (jh2) this.b_3;
        int barrierType = barrier.x1();
        int margin = barrier.y1();
        barrier.z1();
        if (barrier.w1() == 1) {
            if (barrierType != -1) {
                this.h.l.add(this.b_3.c0.e.h);
                this.b_3.c0.e.h.k.add(this.h);
                this.h.f = barrierType;
            } else if (margin != -1)  {
                this.h.l.add(this.b_3.c0.e.i);
                this.b_3.c0.e.i.k.add(this.h);
                // The offset is negated, so a y1() of 20 is stored as -20 against the far anchor.
                this.h.f = -margin;
            } else  {
                qf1 d = this.h;
                d.b = true;
                d.l.add(this.b_3.c0.e.i);
                this.b_3.c0.e.i.k.add(this.h);
            }
            addDependency(this.b_3.e.h);
            addDependency(this.b_3.e.i);
        } else  {
            if (barrierType != -1) {
                this.h.l.add(this.b_3.c0.f.h);
                this.b_3.c0.f.h.k.add(this.h);
                this.h.f = barrierType;
            } else if (margin != -1)  {
                this.h.l.add(this.b_3.c0.f.i);
                this.b_3.c0.f.i.k.add(this.h);
                this.h.f = -margin;
            } else  {
                qf1 d = this.h;
                d.b = true;
                d.l.add(this.b_3.c0.f.i);
                this.b_3.c0.f.i.k.add(this.h);
            }
            addDependency(this.b_3.f.h);
            addDependency(this.b_3.f.i);
        }
    }

    @Override
    public void applyTargetSize() {
        if (((jh2) b_3).w1() == 1) {
            this.b_3.q1(this.h.g);
        } else  {
            this.b_3.r1(this.h.g);
        }
    }

    /**
     * Links both ways: the given node joins h.k and h joins its l, so the node is listed as
     * depending on h.
     */
    public final void addDependency(qf1 dependency) {
        this.h.k.add(dependency);
        dependency.l.add(this.h);
    }

    @Override
    public void updateState() {
        this.h.c();
    }

    @Override
    public boolean isDependent() {
        return false;
    }
}
